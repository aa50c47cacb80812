/*
 * Deferred action that captures a clicked index and writes it into the second-level position state
 * when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableIntState

internal class NotDeliveredSetLevel2Position(
    private val clickPositionLevel2: MutableIntState,
    private val clickedIndex: Int
) : () -> Unit {
    override fun invoke() {
        clickPositionLevel2.intValue = clickedIndex
    }
}
