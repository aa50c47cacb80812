/*
 * Click handler that inverts the shared play-state flag, so successive calls alternate between on
 * and off.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class TextToSpeechToggleClick(private val isPlayOnState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isPlayOnState.value = !isPlayOnState.value
    }
}
