/*
 * Describes one month's payment summary as Gson reads it from JSON, with snake_case keys mapped to
 * Kotlin names through @SerializedName. Every property is nullable and defaults to null, so a key
 * missing from the response leaves that property null. Money figures arrive as strings and are not
 * parsed into numbers here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import com.google.gson.annotations.SerializedName

data class LastMonth(
    @SerializedName("tds")
    val tds: String? = null,
    @SerializedName("flag")
    val flag: Boolean? = null,
    @SerializedName("outstanding")
    val outstanding: String? = null,
    @SerializedName("penalty")
    val penalty: String? = null,
    @SerializedName("discounted_consumption")
    val discountedConsumption: String? = null,
    @SerializedName("advance")
    val advance: String? = null,
    @SerializedName("time_slot_data")
    val timeSlotData: List<TimeSlotDataItem?>? = null,
    @SerializedName("incentive")
    val incentive: String? = null,
    @SerializedName("total")
    val total: String? = null,
    @SerializedName("arrear")
    val arrear: String? = null,
    @SerializedName("reimbursement")
    val reimbursement: String? = null,
    @SerializedName("write_off")
    val writeOff: String? = null,
    @SerializedName("earning")
    val earning: List<EarningItem>? = null,
    @SerializedName("attendance")
    val attendance: List<AttendanceItem?>? = null
)
