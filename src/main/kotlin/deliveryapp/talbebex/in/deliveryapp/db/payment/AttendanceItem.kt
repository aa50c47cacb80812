/*
 * A Gson model for one day of attendance: a date, a presence flag, and scheduled and actual in and
 * out times. Every field defaults to null, so keys missing from the JSON are left null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import com.google.gson.annotations.SerializedName

data class AttendanceItem(
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("present")
        val present: Boolean? = null,
        @SerializedName("in_time")
        val inTime: String? = null,
        @SerializedName("out_time")
        val outTime: String? = null,
        @SerializedName("actual_in_time")
        val actualInTime: String? = null,
        @SerializedName("actual_out_time")
        val actualOutTime: String? = null
)
