/*
 * Resets the view model's all-picked-orders-delivered and route-synced flags to false together.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

fun LosOrdersViewModel.resetOrderDeliveryUndoState(){
    whetherAllPickedOrdersDeliveredState.value = false
    isRouteSyncedWithServerState.value = false
}
