/*
 * Writes the caller's Boolean straight into the view model's all-picked-orders-delivered state,
 * with no checks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

fun LosOrdersViewModel.updateWhetherAllPickedOrdersDelivered(whetherAllPickedOrdersDelivered: Boolean) {
    whetherAllPickedOrdersDeliveredState.value = whetherAllPickedOrdersDelivered
}
