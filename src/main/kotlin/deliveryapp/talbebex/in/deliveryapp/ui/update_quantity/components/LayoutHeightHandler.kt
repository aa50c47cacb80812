/*
 * Stores the measured layout height, in pixels, in firstChildHeightPx, replacing the earlier value
 * on each call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class LayoutHeightHandler(
    private val firstChildHeightPx: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        firstChildHeightPx.intValue = coordinates.size.height
    }
}
