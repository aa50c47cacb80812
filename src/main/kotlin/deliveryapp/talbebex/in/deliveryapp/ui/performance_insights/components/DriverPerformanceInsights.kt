package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

/** A partner's row of the performance leaderboard. */
data class DriverPerformanceInsights(val userId: String?)
