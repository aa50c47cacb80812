/*
 * Boolean callback that stores each received value in the doorBellCompliance state through
 * setDoorBellCompliance, with no other effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class DoorBellComplianceChanged(
    private val doorBellCompliance: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        doorBellCompliance.setDoorBellCompliance(value)
    }
}
