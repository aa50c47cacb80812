/*
 * Callback that clears the view model's isShowAlert flag, hiding that alert when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class NotDeliveredDismissAlert(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.isShowAlert.value = false
    }
}
