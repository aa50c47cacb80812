/*
 * Gson model pairing one date string with that date's per-shift attendance entries.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent JSON keys keep null and an empty list.
 */
data class AttendanceData(
    @SerializedName("date")                  var date:     String?                  = null,
    @SerializedName("details")               var details:  ArrayList<AttendanceDetails> = arrayListOf()
)
