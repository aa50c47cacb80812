/*
 * Fills the whole draw area with the given brush, which paints the toolbar's gradient background.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class CustomToolbarGradientDraw(private val gradient: Brush) : Function1<DrawScope, Unit> {
    override fun invoke(it: DrawScope) {
        it.drawRect(brush = gradient)
    }
}
