/*
 * Pairs an order id with one container type and its count.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosOrdersContainerLocalContent(
    val losOrderId: Long,
    val type: Int,
    val typeName: String?,
    val count : Int
)
