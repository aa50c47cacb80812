/*
 * Callback that hides the route-not-late alert by setting the view model's showRouteNotLateAlert
 * flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class NotDeliveredRouteLateDismiss(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showRouteNotLateAlert.value = false
    }
}
