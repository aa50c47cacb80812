/*
 * Pairs an error flag with a message, both reassignable after creation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosDeliverOrderResponseContent(
    var isError: Boolean,
    var message: String
)
