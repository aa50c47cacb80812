/*
 * Acts as a callable that stops voice note playback by setting the shared isPlaying state to
 * false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

class StopVoiceNote(
    private val isPlaying: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        isPlaying.value = false
    }
}
