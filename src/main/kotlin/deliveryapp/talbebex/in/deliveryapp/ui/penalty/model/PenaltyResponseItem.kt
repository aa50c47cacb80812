/*
 * Describes one dated penalty entry that Gson parses, with the same keys as
 * InstantPenaltyResponseItem except that category_aggregate is read as a list of
 * CategoryAggregateItem.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class PenaltyResponseItem(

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
	val categoryAggregate: List<CategoryAggregateItem>? = null
)
