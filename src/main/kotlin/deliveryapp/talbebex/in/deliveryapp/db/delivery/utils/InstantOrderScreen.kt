/*
 * Tab indexes 0 to 2 for the instant order screens.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object InstantOrderScreen {
    const val ASSIGNED_ORDER_SCREEN = 0
    const val PICKED_ORDER_SCREEN = 1
    const val DONE_ORDER_SCREEN = 2
}
