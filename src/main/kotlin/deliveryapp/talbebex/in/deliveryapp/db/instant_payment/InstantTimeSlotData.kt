/*
 * Room entity storing one row per instant payment time slot in instant_time_slot_table, tied to
 * its payment by payment_id; scheduled and actual in/out times are kept as strings, and every
 * column except id and paymentId may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key on insert.
 */
@Entity(tableName = "instant_time_slot_table")
data class InstantTimeSlotData(
    @PrimaryKey(autoGenerate = true)
    var id: Int =0,

    @ColumnInfo(name = "payment_id")
    val paymentId: Long,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "time_slot")
    val timeSlot: Int?,

    @ColumnInfo(name = "date")
    val date: String?,

    @ColumnInfo(name = "present")
    val present: Boolean?,

    @ColumnInfo(name = "in_time")
    val inTime: String?,

    @ColumnInfo(name = "out_time")
    val outTime: String?,

    @ColumnInfo(name = "actual_in_time")
    val actualInTime: String?,

    @ColumnInfo(name = "actual_out_time")
    val actualOutTime: String?,

    @ColumnInfo(name = "type")
    val type: String? = null
)
