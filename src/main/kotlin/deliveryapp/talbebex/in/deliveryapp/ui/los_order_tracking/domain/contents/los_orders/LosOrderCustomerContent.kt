/*
 * Customer details in which every field is nullable and defaults to null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosOrderCustomerContent(
    val id: Long? = null,
    val customerId: String? = null,
    val name: String? = null,
    val mobileNumber: String? = null,
    val address: String? = null,
)
