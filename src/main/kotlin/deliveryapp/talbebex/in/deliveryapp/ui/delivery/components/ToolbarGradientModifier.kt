/*
 * Cache-draw callback that builds an angled gradient brush sized to the current draw area and
 * paints it behind the content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

internal object ToolbarGradientModifier : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        // Built in the cache scope, so the brush is recreated only when the cache is invalidated,
        // for example on a size change, and not on every frame.
        val brush = Utils.angledLinearGradientBrush(150.0f, drawScope.size)
        return drawScope.onDrawBehind(ToolbarGradientDraw(brush))
    }
}
