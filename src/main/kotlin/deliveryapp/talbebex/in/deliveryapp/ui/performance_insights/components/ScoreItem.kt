/*
 * Immutable data for one score row, passed by ScoreDetailsAction into the score-bucket bottom
 * sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

data class ScoreItem(
    val scoreText: String,
    val desc: String,
    val score: Double,
    val type: Int,
    val scoreHelpTextList: List<String>,
)
