/*
 * Holds the nullable message of a pick-order response.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosPickOrderResponseContent(
    val message: String?
)
