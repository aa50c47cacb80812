/*
 * Invoking this no-argument callback sets the view model's showEnterDeliveryOtp flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class DismissEnterDeliveryOtp(private val viewModel: NdVM):()->Unit {
    override fun invoke()
    {
        viewModel.showEnterDeliveryOtp.value = false
    }
}
