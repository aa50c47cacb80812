/*
 * Gson-mapped pair of a product and its quantity; quantity is a Double, so fractional amounts
 * parse.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

data class PackedProductsItem(

	@field:SerializedName("product")
	val product: Product? = null,

	@field:SerializedName("quantity")
	val quantity: Double? = null
)
