/*
 * Closes the done confirmation by clearing isDoneConfirmation, which the OTP sheet sets after a
 * verify or skip.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

internal class DismissConfirmationAction(
    private val sharedViewModel: DeliveryDetailsVM
) : () -> Unit {
    override fun invoke() {
        sharedViewModel.isDoneConfirmation.value = false
    }
}
