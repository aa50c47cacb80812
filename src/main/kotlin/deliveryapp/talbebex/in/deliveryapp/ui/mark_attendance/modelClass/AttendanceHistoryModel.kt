/*
 * Gson model of one delivery boy's attendance record for a date and shift, with presence, status,
 * creation time and clock-in and clock-out times.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

import com.google.gson.annotations.SerializedName

/**
 * Single inTime and outTime strings sit beside inTimes and outTimes lists; absent keys leave the
 * lists empty and other fields null.
 */
data class AttendanceHistoryModel(
    @SerializedName("delivery_boy_id") var deliveryBoyId: Int?     = null,
    @SerializedName("date")            var date:          String?  = null,
    @SerializedName("shift")           var shift:         Int?     = null,
    @SerializedName("present")         var present:       Boolean? = null,
    @SerializedName("status")          var status:        Int?     = null,
    @SerializedName("created_at")      var createdAt:     String?  = null,
    @SerializedName("in_time")         var inTime:        String?  = null,
    @SerializedName("out_time")        var outTime:       String?  = null,
    @SerializedName("in_times")    var inTimes:   ArrayList<String> = arrayListOf(),
    @SerializedName("out_times")   var outTimes:  ArrayList<String> = arrayListOf()
)
