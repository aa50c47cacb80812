/*
 * Defines a Room table named incentive that holds one row per incentive record; every column
 * except the key is nullable, so a row may lack any of its amounts, counts or scores.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

/**
 * The key defaults to 0, which Room's autoGenerate treats as unset and replaces with a new id on
 * insert; only the date has an explicit column name, and the other columns take their property
 * names.
 */
@Entity(tableName = "incentive")
data class Incentive (
    @PrimaryKey(autoGenerate = true)
    val incentiveId:Int = 0,
    @ColumnInfo(name = "incentive_date")
    val incentiveDate:String?,
    val error:String?,
    val totalAmount:Double?,
    val dbScore:Double?,
    val totalConversionIncentive:Double?,
    val totalAttendanceIncentive:Int?,
    val totalPerformanceIncentive:Int?,
    val totalHouseholdIncentive:Int?,
    val conversionIncentiveCount:Int?,
    val total_household_count:Int?,
    val total_deliveries:Int?,
    val total_right_del:Int?,
    val total_non_del:Int?,
    val total_ld_complaint:Int?,
    val total_nd_complaint:Int?,
    val attendance_comment:String?,
    val rightDeliveryScore:Double?,
    val nonDeliveryScore:Double?,
    val wrongBucketComplainsScore:Double?,
    val totalLdNdComplainScore:Double?
)
