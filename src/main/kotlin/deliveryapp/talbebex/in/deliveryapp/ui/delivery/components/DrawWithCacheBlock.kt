/*
 * Cache-draw block that builds an angled linear gradient brush from the cached size, with angle
 * 150, and paints it behind content through GradientDrawBehind.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

private object DrawWithCacheBlock : (CacheDrawScope) -> DrawResult {
    /**
     * The brush is created in the cache scope, so it is rebuilt only when size or read state
     * changes.
     */
    override fun invoke(drawWithCache: CacheDrawScope) =
        drawWithCache.onDrawBehind(
            GradientDrawBehind(
                Utils.angledLinearGradientBrush(150f, drawWithCache.size)
            )
        )
}
