/*
 * Draw-behind callback that fills the whole draw area with the given brush as a single rectangle.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GradientDrawBehind(private val gradient: Brush) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = drawScope.drawRect(gradient)
}
