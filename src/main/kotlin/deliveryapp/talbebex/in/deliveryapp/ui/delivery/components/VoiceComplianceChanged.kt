/*
 * Boolean callback that stores each received value in the voiceCompliance state through
 * setVoiceCompliance, with no other effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class VoiceComplianceChanged(
    private val voiceCompliance: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        voiceCompliance.setVoiceCompliance(value)
    }
}
