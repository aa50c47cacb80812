/*
 * Holds a Gson-mapped order customer with an address, a phone, a name, a numeric id and a separate
 * string customer_id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON leaves its field null.
 */
data class LosOrderCustomerRemoteEntity(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("phone")
    val mobileNumber: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("customer_id")
    val customerId: String?= null
)
