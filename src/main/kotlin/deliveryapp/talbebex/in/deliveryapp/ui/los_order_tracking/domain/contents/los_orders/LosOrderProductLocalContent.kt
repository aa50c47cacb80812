/*
 * Immutable per-product entry of an order; every field except scanRequired must be supplied.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosOrderProductLocalContent(
    val id: Int,
    val name: String?,
    val quantity: Long,
    val scanRequired: Boolean? =null,
    val isFnv: Boolean?,
    val barcode: String?,
    val imageUrl: String?
)
