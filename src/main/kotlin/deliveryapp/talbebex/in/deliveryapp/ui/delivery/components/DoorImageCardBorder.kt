/*
 * Draws a rounded-rectangle outline in primaryColor with 12-pixel corner radii behind content,
 * using the caller's Stroke for line width and style.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.cd.utility.color.primaryColor

private class DoorImageCardBorder(
 private val stroke: Stroke
) : (DrawScope) -> Unit {
 override operator fun invoke(onDrawBehind: DrawScope) {
  onDrawBehind.drawRoundRect(color = primaryColor,
   cornerRadius = CornerRadius(12.0f, 12.0f),
   style = stroke)
 }
}
