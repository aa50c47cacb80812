/*
 * Gson model for one shift's attendance: a presence flag, a shift number and a status code, all
 * nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

import com.google.gson.annotations.SerializedName

data class AttendanceDetails(
    @SerializedName("present")  var present: Boolean? = null,
    @SerializedName("shift")    var shift:   Int?     = null,
    @SerializedName("status")   var status:  Int?     = null
)
