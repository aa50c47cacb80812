/*
 * Acts as a callable that sets the shared isPlaying state to false, which stops playback from the
 * panel.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

class StopVoiceNoteFromPanel(
    private val isPlaying: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        isPlaying.value = false
    }
}
