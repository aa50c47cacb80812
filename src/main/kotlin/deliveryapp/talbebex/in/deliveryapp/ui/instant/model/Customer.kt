package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

/** The customer of an instant order, as the rapid server sends it. */
data class Customer(
	@field:SerializedName("id") val id: Int? = null,
	@field:SerializedName("customer_id") val customerId: String? = null,
	@field:SerializedName("name") val name: String? = null,
	@field:SerializedName("phone") val phone: String? = null,
	@field:SerializedName("google_distance") val googleDistance: Double? = null,
	@field:SerializedName("address") val address: String? = null
)
