/*
 * Gson maps snake_case JSON keys onto these nullable fields, with construct_days filling
 * minAttendanceDays, and a key missing from the JSON leaves its field null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities

import com.google.gson.annotations.SerializedName

data class ReferralConfigEntity(
    @SerializedName("referral_amount")
    val referralAmount: Double? = null,
    @SerializedName("valid_centres")
    val validForCentresList: List<String>? = null,
    @SerializedName("construct_days")
    val minAttendanceDays: Int? = null,
    @SerializedName("order_count")
    val minOrders: Int? = null
)
