/*
 * Gson model for one incentive entry; date stays an unparsed string, and absent keys decode as
 * null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class ConversionIncentive(

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("incentive_type")
	val incentiveType: String? = null,

	@SerializedName("type_id")
	val typeId: Int? = null,

	@SerializedName("amount")
	val amount: Double? = null
)
