/*
 * Pairs one shift's details with its attendance records, read from JSON by Gson.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

import com.google.gson.annotations.SerializedName

/**
 * With all defaults, a missing attendance key leaves an empty list.
 */
data class ShiftWiseModel(
    @SerializedName("shift_data")
    var shiftData: ShiftData? = null,
    @SerializedName("attendance_data")
    var attendanceData: ArrayList<AttendanceData> = arrayListOf(),
)
