/*
 * Carries one time slot's attendance, delivery, complaint and incentive counts, which Gson maps
 * from the snake_case JSON keys named in each annotation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that value null, and
 * readers must null-check each count before doing arithmetic.
 */
data class TimeSlotBreakup(
    @SerializedName("time_slot")
    val timeSlot: String? =null,
    @SerializedName("time_slot_id")
    val timeSlotId: Int? =null,
    @SerializedName("present_count")
    val present_count: Int? =null,
    @SerializedName("attendance_incentive")
    val attendanceIncentive: Int? =null,
    @SerializedName("performance_incentive")
    val performanceIncentive: Int? =null,
    @SerializedName("total_deliveries")
    val total_deliveries: Int? =null,
    @SerializedName("right_deliveries")
    val right_deliveries: Int? =null,
    @SerializedName("non_deliveries")
    val non_deliveries: Int? =null,
    @SerializedName("late_deliveries_complaint")
    val late_deliveries_complaint: Int? =null,
    @SerializedName("non_deliveries_complaint")
    val non_deliveries_complaint: Int? =null,
    @SerializedName("extra_household_incentive")
    val extra_household_incentive: Int? =null,
    @SerializedName("extra_household_count")
    val extra_household_count: Int? =null,
)
