/*
 * A callback object that sets the viewmodel's showEnterOtp flag to false whenever it is called.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class HideEnterOtpAction(private val viewModel: NdVM) : () -> Unit {
    override fun invoke() {
        viewModel.showEnterOtp.value = false
    }
}
