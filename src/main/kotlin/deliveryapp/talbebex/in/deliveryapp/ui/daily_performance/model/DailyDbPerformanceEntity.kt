/*
 * Holds one day's performance figures as a Room table row, matching the response type field for
 * field.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "DBDailyPerformanceTable")
class DailyDbPerformanceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val date: String,
    val wrongBucketComplaint: Int,
    val dbScore: Double,
    val perfIncentive: Double,
    val attIncentive: Double,
    val houseHoldIncentive: Double,
    val conversionIncentive: Double,
    val ldComplaint: Int,
    val ndComplaint: Int
)
