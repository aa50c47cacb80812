/*
 * Pairs a Compose color with the float value it draws in a chart.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.ui.graphics.Color

data class ChartData (
    val color: Color,
    val data: Float
)
