/*
 * Builds a brush with Utils.angledLinearGradientBrush from the argument 150f and the current size,
 * then returns a draw result that fills the whole area behind the content with that brush. The
 * brush is made in the cache scope, so it is built again only when the cache is rebuilt, not on
 * every draw.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

internal object EditProductItemViewDrawCache : (CacheDrawScope) -> DrawResult {

    override fun invoke(cacheDrawScope: CacheDrawScope) = cacheDrawScope.run {
        val brush = Utils.angledLinearGradientBrush(150f, size)
        onDrawBehind { drawRect(brush) }
    }
}
