/*
 * Fixed offset that ignores density: it shifts right by offsetInPx and up by the same amount, so 8
 * gives (8, -8).
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class AutoScanItemOffset(
    private val offsetInPx: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(offsetInPx, -offsetInPx)
}
