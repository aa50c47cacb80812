/*
 * Draws the back arrow as an icon button whose click either clears the level-two selection or
 * sends "back_click" to onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

internal class NotDeliveredBackButton(
    private val onItemClick: (String) -> Unit,
    private val clickPositionLevel2: MutableIntState,
    private val clickPositionLevel3: MutableIntState,
    private val isChampion: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = remember(onItemClick) {
                // Remembered with only onItemClick as key, so the handler keeps the first state
                // objects it was given.
                NotDeliveredBackClick(clickPositionLevel2, onItemClick, clickPositionLevel3)
            }
        ) {
            NotDeliveredBackIcon(isChampion)()
        }
    }
}
