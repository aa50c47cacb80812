/*
 * Describes one dated instant-penalty entry that Gson parses, with scores, a total, per-date
 * penalty lists and one aggregate object.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike PenaltyResponseItem, category_aggregate here is a single object, not a list.
 */
data class InstantPenaltyResponseItem(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("score")
	val score: Double? = null,

	@field:SerializedName("lm_score")
	val lmScore: Double? = null,

	@field:SerializedName("total")
	val total: Double? = null,

	@field:SerializedName("penalties")
	val penalties: List<PenaltiesItem>? = null,

	@field:SerializedName("category_aggregate")
	val categoryAggregate: InstantCategoryAggregateItem? = null
)
