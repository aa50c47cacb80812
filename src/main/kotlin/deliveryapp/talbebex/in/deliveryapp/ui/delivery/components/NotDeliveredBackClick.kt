/*
 * Back-press handler over nested selection levels, where -1 means nothing is chosen. With no
 * second-level choice, or with a third-level one, it reports "back_click". Otherwise it only
 * clears level two, so a level-two value of 3 becomes -1.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableIntState

internal class NotDeliveredBackClick(
    private val clickPositionLevel2: MutableIntState,
    private val onItemClick: (String) -> Unit,
    private val clickPositionLevel3: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (clickPositionLevel2.intValue == -1) {
            onItemClick("back_click")
        } else {
            // Step back from the second level only while no third-level item is chosen
            if (clickPositionLevel3.intValue == -1) {
                clickPositionLevel2.intValue = -1
            } else {
                onItemClick("back_click")
            }
        }
    }
}
