/*
 * Boolean callback that stores each received value in the inHandCompliance state through
 * setInHandCompliance, with no other effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class InHandComplianceChanged(
    private val inHandCompliance: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        inHandCompliance.setInHandCompliance(value)
    }
}
