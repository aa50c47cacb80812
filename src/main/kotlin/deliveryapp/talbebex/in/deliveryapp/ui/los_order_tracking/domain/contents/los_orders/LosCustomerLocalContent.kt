/*
 * Ties a record id to a losOrderId; the customer id, contact details, address and coordinates are
 * all optional and default to null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosCustomerLocalContent(
    val id: Long,
    val losOrderId: Long,
    val customerId: String? = null,
    val name: String? = null,
    val mobileNumber: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
