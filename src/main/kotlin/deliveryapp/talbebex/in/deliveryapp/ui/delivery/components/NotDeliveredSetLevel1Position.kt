/*
 * Deferred action that captures a clicked index and writes it into the first-level position state
 * when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableIntState

internal class NotDeliveredSetLevel1Position(
    private val clickPositionLevel1: MutableIntState,
    private val clickedIndex: Int
) : () -> Unit {
    override fun invoke() {
        clickPositionLevel1.intValue = clickedIndex
    }
}
