/*
 * Boolean callback that stores each received value in the deliveryTimeCompliance state through
 * setDeliveryTimeCompliance, with no other effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class DeliveryTimeComplianceChanged(
    private val deliveryTimeCompliance: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        deliveryTimeCompliance.setDeliveryTimeCompliance(value)
    }
}
