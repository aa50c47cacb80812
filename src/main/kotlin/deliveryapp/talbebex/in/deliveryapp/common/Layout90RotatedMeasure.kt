/*
 * Lays out one child in a box with its width and height swapped. The child is placed so its centre
 * matches the box's centre.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object Layout90RotatedMeasure: (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope, measurable: Measurable, constraints: Constraints
    ): MeasureResult {
        // Constraints are passed unswapped, so the child measures in its own orientation.
        val placeable = measurable.measure(constraints)
        return measureScope.layout(
            placeable.height,
            placeable.width
        ) {
            placeable .apply {
                // Example: a child measuring 100×40 in a 40×100 box lands at x = -30, y = 30,
                // which centres it at (20, 50).
                place(
                    x = -(width - height) / 2,
                    y = (width - height) / 2
                )
            }
        }
    }
}
