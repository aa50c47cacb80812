/*
 * Top-level Gson shape, where the penalties key holds a nullable list of
 * InstantPenaltyResponseItem.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class InstantPenaltyResponse(

	@field:SerializedName("penalties")
	val penalties: List<InstantPenaltyResponseItem>?
)
