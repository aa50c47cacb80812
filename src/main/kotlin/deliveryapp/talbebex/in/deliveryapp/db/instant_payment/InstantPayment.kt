/*
 * Room row for one instant payment, keeping each money figure as a nullable string and holding the
 * earnings and attendance lists inside the row rather than in their own tables. The DAO inserts it
 * with replace-on-conflict and returns the new row id. Callers can store that id as paymentId on
 * separate earning and attendance rows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import deliveryapp.talbebex.`in`.deliveryapp.db.AppTypeConverters
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.AttendanceItem
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.EarningItem

@Entity(tableName = "instant_payment_table")
@TypeConverters(InstantConverters::class, AppTypeConverters::class)
data class InstantPayment(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "flag")
    val flag: Boolean?,
    @ColumnInfo(name = "advance")
    val advance: String?,
    @ColumnInfo(name = "penalty")
    val penalty: String?,
    @ColumnInfo(name = "incentive")
    val incentive: String?,
    @ColumnInfo(name = "total")
    val total: String?,
    @ColumnInfo(name = "arrear")
    val arrear: String?,
    @ColumnInfo(name = "outstanding")
    val outstanding: String?,
    @ColumnInfo(name = "write_off")
    val writeOff: String?,
    @ColumnInfo(name = "reimbursement")
    val reimbursement: String?,
    @ColumnInfo(name = "discounted_consumption")
    val discountedConsumption: String?,
    @ColumnInfo(name = "tds")
    val tds: String?,
    @ColumnInfo(name = "earnings")
    val earnings:  List<EarningItem>?,
    @ColumnInfo(name = "attendance")
    val attendance: List<AttendanceItem>?,
    @ColumnInfo(name = "type")
    val type: String?,
)
