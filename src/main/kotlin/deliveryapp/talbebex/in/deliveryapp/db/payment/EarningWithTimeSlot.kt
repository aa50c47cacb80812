package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same columns as earnings, but keyed by time_slot_id instead of payments_id.
 */
@Entity(tableName = "timeslot_earnings")
data class EarningWithTimeSlot(
        @PrimaryKey(true)
        var id: Int = 0,
        @ColumnInfo(name = "time_slot_id") val timeSlotId: Long,
        @ColumnInfo(name = "title") val type: String?,
        @ColumnInfo(name = "amount") val amount: String?

)
