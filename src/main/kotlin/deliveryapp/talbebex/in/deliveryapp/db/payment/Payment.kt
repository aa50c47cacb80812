/*
 * Stores one payment summary as a row of the Room table payments, with the same money fields as
 * LastMonth but no time slot or attendance lists.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import deliveryapp.talbebex.`in`.deliveryapp.db.AppTypeConverters

/**
 * id defaults to 0 so Room assigns the next key on insert; the earnings list is stored through
 * AppTypeConverters, and type is the value getMonthPayment filters on.
 */
@Entity(tableName = "payments")
@TypeConverters(AppTypeConverters::class)
data class Payment(
    @PrimaryKey(autoGenerate = true) var id: Int=0,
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
    @ColumnInfo(name = "writeOff")
        val writeOff: String?,
    @ColumnInfo(name = "reimbursement")
    val reimbursement: String?,
    @ColumnInfo(name = "discountedConsumption")
    val discountedConsumption: String?,
    @ColumnInfo(name = "tds")
    val tds: String?,
    @ColumnInfo(name = "earnings")
    val earnings: List<EarningItem>?,
    @ColumnInfo(name = "type")
    val type: String?
    )
