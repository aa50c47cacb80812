/*
 * Callback that hides the house-locked alert by setting the view model's showHouseLockedAlert flag
 * to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class NotDeliveredHouseLockedDismiss(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showHouseLockedAlert.value = false
    }
}
