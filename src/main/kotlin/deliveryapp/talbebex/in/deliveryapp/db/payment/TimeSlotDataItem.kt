package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * JSON keys and database column names differ. Columns carry a timeslotData prefix, while Gson
 * reads the plain snake_case keys such as time_slot.
 */
// Plain Gson item (not a Room entity): the "timeslotdata" table belongs to TimeSlotData.
data class TimeSlotDataItem(

    @field:SerializedName("earnings")
    @ColumnInfo(name = "timeslotDataearnings")
    val earnings: List<EarningsItem?>? = null,

    @field:SerializedName("name")
    @ColumnInfo(name = "timeslotDataname")
    val name: String? = null,

    @field:SerializedName("time_slot")
    @ColumnInfo(name = "timeslotDatatimeslot")
    val time_slot: Int? = null,

    @field:SerializedName("attendance")
    @ColumnInfo(name = "timeslotDataattendance")
    val attendance: List<AttendanceItem?>? = null
)
