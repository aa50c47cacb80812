/*
 * Boolean callback that writes each received value into the deliveryComplaintCompliance state
 * through setDeliveryComplaintCompliance, with no other effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class DeliveryComplaintComplianceChanged(
    private val deliveryComplaintCompliance: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        deliveryComplaintCompliance.setDeliveryComplaintCompliance(value)
    }
}
