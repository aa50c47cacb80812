/*
 * Stores one time-slot row in the Room table timeslotdata, tied to its payment through the
 * paymentDataId column.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates id on insert when it is left at 0.
 */
@Entity(tableName = "timeslotdata")
data class TimeSlotData(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,

    @ColumnInfo(name = "paymentDataId")
    val paymentId:Long,

    val name:String?,
    val timeSlot:Int?,
    val date:String?,
    val present:Boolean?,
    val inTime:String?,
    val outTime:String?,
    val actualInTime:String?,
    val actualOutTime:String?
)
