/*
 * Function object that turns a centre into the string form of its id, so id 42 gives "42".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.CentreDetails

internal object CentreIdFormatter :
    (CentreDetails) -> CharSequence {
    override fun invoke(centre: CentreDetails): CharSequence = centre.id.toString()
}
