/*
 * Holds a boy id, date and shift, defaulting to 0, "" and 0.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

/**
 * Without SerializedName, Gson uses these property names as JSON keys.
 */
data class CreateAttendanceRequestModel(
    var boy_id: Int?=0,
    var date: String?="",
    var shift: Int?=0
)
