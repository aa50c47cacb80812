/*
 * Turns a fixed pixel amount into an offset that moves right and up by the same distance.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class BottomMenuOffset(
    private val offsetInPx: Int
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Density is unused; offsetInPx 8 gives IntOffset(8, -8).
        return IntOffset(
            x = offsetInPx,
            y = -offsetInPx
        )
    }
}
