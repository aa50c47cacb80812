package deliveryapp.countrydelight.`in`.deliveryapp.ui.daily_performance.model

/**
 * Mirrors DailyDbPerformanceResponse field for field, plus an id that defaults to 0.
 */
class DailyDbPerformanceEntity(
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
