/*
 * Gson model for one categorized entry holding an amount, dates kept as raw strings, a status and
 * a nested Customer, with every field nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys such as active_at onto these camelCase properties.
 */
data class CategoryItem(

	@SerializedName("penalty_date")
	val penaltyDate: String? = null,

	@SerializedName("amount")
	val amount: Double? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("active_at")
	val activeAt: String? = null,

	@SerializedName("time_slot")
	val timeSlot: String? = null,

	@SerializedName("customer")
	val customer: Customer? = null,

	@SerializedName("status")
	val status: String? = null
)
