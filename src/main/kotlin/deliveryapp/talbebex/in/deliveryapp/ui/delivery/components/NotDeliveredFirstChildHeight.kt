/*
 * Layout callback that copies the height in pixels from the given coordinates into shared int
 * state, overwriting it on every call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class NotDeliveredFirstChildHeight(
    private val firstChildHeightPx: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        firstChildHeightPx.intValue = it.size.height
    }
}
