/*
 * Holds one incentive record that Gson parses from JSON, with each property bound to the key in
 * its SerializedName annotation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

/**
 * Only incentive is non-nullable, and the breakup is read from the key incentives_breakup, not
 * incentives.
 */
data class IncentiveResponseItem(

	@field:SerializedName("error")
	val error: String? = null,

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("incentive")
	val incentive: Boolean = false,

	@field:SerializedName("db_score")
	val dbScore: Double? = null,

	@field:SerializedName("lm_score")
	val lmScore: Double? = null,

	@field:SerializedName("total_amount")
	val totalAmount: Double? = null,

	@field:SerializedName("incentives_breakup")
	val incentives: IncentiveItem? = null
)
