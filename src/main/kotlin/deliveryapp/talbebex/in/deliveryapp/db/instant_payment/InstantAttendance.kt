/*
 * Room row for one attendance record, linked to a payment only by the paymentId value with no
 * declared foreign key. Clearing payments therefore leaves these rows in place, and the date and
 * times are unchecked nullable strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "instant_attendance_table")
data class InstantAttendance(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "payment_id")
    val paymentId: Long,
    @ColumnInfo(name = "date")
    val date: String?,
    @ColumnInfo(name = "present")
    val present: Boolean?,
    @ColumnInfo(name = "in_time")
    val in_time: String?,
    @ColumnInfo(name = "out_time")
    val out_time: String?,
)
