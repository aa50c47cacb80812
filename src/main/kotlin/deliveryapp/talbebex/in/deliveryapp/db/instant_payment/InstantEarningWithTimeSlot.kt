/*
 * Same shape as InstantEarning, but keyed to a time slot through timeSlotId; the DAO inserts these
 * rows with replace-on-conflict.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "instant_earning_time_table")
data class InstantEarningWithTimeSlot(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "time_slot_id")
    val timeSlotId: Long,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "amount")
    val amount: String?,
)
