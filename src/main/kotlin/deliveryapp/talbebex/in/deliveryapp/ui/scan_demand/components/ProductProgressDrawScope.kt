/*
 * A draw callback that leaves the DrawScope untouched, so nothing is drawn.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.ui.graphics.drawscope.DrawScope

internal object ProductProgressDrawScope : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Intentionally draws nothing.
    }
}
