/*
 * One day's performance record as Gson reads it from JSON, mapping snake_case keys to camelCase
 * properties.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model

import com.google.gson.annotations.SerializedName

/**
 * Complaint counts are Int, score and incentives Double, and date stays an unparsed String.
 */
data class DailyDbPerformanceResponse(
    @SerializedName("date") val date: String,
    @SerializedName("wrong_bucket_compl") val wrongBucketComplaint: Int,
    @SerializedName("db_score") val dbScore: Double,
    @SerializedName("perf_incentive") val perfIncentive: Double,
    @SerializedName("att_incentive") val attIncentive: Double,
    @SerializedName("house_hold_incentive") val houseHoldIncentive: Double,
    @SerializedName("conversion_incentive") val conversionIncentive: Double,
    @SerializedName("ld_complaint") val ldComplaint: Int,
    @SerializedName("nd_complaint") val ndComplaint: Int
)
