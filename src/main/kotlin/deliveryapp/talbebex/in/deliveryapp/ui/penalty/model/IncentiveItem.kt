/*
 * Holds one incentive summary decoded from JSON with Gson, each property bound to the key in its
 * @SerializedName, so renaming a Kotlin property doesn't change which key it reads. Totals,
 * counts, scores and two nested breakdown lists sit side by side as plain values with no logic.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the response leaves it
 * null; Int properties expect whole-number JSON values, while the conversion incentive and four
 * scores take Double.
 */
data class IncentiveItem(
    @SerializedName("total_con_incentive")
    val totalConversionIncentive: Double? = null,
    @SerializedName("regular_conversion_count")
    val regular_conversion_coun: Int? = null,
    @SerializedName("total_att_incentive")
    val totalAttendanceIncentive: Int? = null,
    @SerializedName("total_perf_incentive")
    val totalPerformanceIncentive: Int? = null,
    @SerializedName("total_deliveries")
    val total_deliveries: Int? = null,
    @SerializedName("total_right_del")
    val total_right_del: Int? = null,
    @SerializedName("total_non_del")
    val total_non_del: Int? = null,
    @SerializedName("total_ld_complaint")
    val total_ld_complaint: Int? = null,
    @SerializedName("total_nd_complaint")
    val total_nd_complaint: Int? = null,
    @SerializedName("total_household_count")
    val total_household_count: Int? = null,
    @SerializedName("total_household_incentive")
    val totalHouseholdIncentive: Int? = null,
    @SerializedName("con_incentive_breakup")
    val conversionIncentiveList: List<ConversionIncentive>? = null,
    @SerializedName("time_slot_breakup")
    val timeSlotBreakup: List<TimeSlotBreakup>? = null,
    @SerializedName("right_delivery_score")
    val rightDeliveryScore: Double? = null,
    @SerializedName("non_delivery_score")
    val nonDeliveryScore: Double? = null,
    @SerializedName("wrong_bucket_complains_score")
    val wrongBucketComplainsScore: Double? = null,
    @SerializedName("total_ld_nd_complain_score")
    val totalLdNdComplainScore: Double? = null,
)
