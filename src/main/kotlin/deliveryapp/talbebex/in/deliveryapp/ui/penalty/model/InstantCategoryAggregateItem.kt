/*
 * Wraps the single instant_penalty number that InstantPenaltyResponseItem carries as its category
 * aggregate.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class InstantCategoryAggregateItem(

	@field:SerializedName("instant_penalty")
	val instantPenalty: Double? = null
)
