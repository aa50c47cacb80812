/*
 * Draw-behind callback that fills the whole draw area with the given brush.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ToolbarGradientDraw(private val gradient: Brush) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(brush = gradient)
    }
}
