/*
 * Gson model for one delivered product line; quantity is text, and every field may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class DeliveryProductItem(

	@field:SerializedName("product_id")
	val productId: Int? = null,

	@field:SerializedName("quantity")
	val quantity: String? = null,

	@field:SerializedName("changeType")
	val changeType: String? = null
)
