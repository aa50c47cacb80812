/*
 * Gson wrapper for a list of products plus an integer read from current_run.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields may be null, and the list may also hold null items.
 */
data class ProductsResponse(

	@field:SerializedName("current_run")
	val currentRun: Int? = null,

	@field:SerializedName("products")
	val products: List<ProductsItem?>? = null
)
