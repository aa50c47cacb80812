/*
 * Gson model for one amount per type; both fields are nullable, so absent JSON keys decode as
 * null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class CategoryAggregateItem(

	@SerializedName("amount")
	val amount: Double? = null,

	@SerializedName("type")
	val type: String? = null
)
