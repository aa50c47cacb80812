/*
 * Cache block for drawWithCache that builds Utils' angled gradient brush for the current size and
 * paints it behind the content. The brush is rebuilt only when the cache is invalidated.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

object CustomToolbarGradient : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(it: CacheDrawScope): DrawResult {
        val gradient = Utils.angledLinearGradientBrush(150f, it.size)
        return it.onDrawBehind(CustomToolbarGradientDraw(gradient = gradient))
    }
}
