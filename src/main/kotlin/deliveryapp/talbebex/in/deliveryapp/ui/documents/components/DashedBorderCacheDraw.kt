/*
 * Draws a dashed rounded-rectangle outline behind content, as a function value of the type a
 * drawWithCache block takes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke

// Cache-scope lambda body for dashed border.
internal class DashedBorderCacheDraw(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Color
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheScope: CacheDrawScope): DrawResult = cacheScope.onDrawBehind {
        // Dashes and gaps are fixed at 10 px each, whatever strokeWidthPx is.
        val stroke = Stroke(
            width = strokeWidthPx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
        // With no size given, the rectangle fills the draw area, and the stroke straddles its
        // edge.
        drawRoundRect(
            color = color,
            style = stroke,
            cornerRadius = CornerRadius(cornerRadiusPx)
        )
    }
}
