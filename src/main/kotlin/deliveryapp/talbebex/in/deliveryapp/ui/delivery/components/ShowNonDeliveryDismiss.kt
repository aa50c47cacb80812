/*
 * Dismiss handler that hides the non-delivery view by setting the view model's isShowNonDelivery
 * flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

internal class ShowNonDeliveryDismiss(private val viewModel: DeliveryDetailsVM) : Function0<Unit> {
    override fun invoke() {
        viewModel.isShowNonDelivery.value = false
    }
}
