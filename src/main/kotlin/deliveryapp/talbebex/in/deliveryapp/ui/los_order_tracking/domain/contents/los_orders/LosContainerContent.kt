/*
 * Every field is nullable and defaults to null, so an empty instance can be built.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosContainerContent(
    val typeName: String? = null,
    val count: Int? = null,
    val type:Int? = null
)
