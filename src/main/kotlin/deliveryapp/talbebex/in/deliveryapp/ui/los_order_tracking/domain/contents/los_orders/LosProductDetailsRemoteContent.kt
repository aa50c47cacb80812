/*
 * Describes one product of an order, with all fields nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

/**
 * isFnv, barcode and imageUrl lack defaults, so callers must pass them, even as null.
 */
data class LosProductDetailsRemoteContent(
    val id: Int? = null,
    val name: String? = null,
    val quantity: Double? = null,
    val scanRequired: Boolean?=null,
    val isFnv:Boolean?,
    val barcode:String?,
    val imageUrl:String?
)
