/*
 * Gives NdVM's geofencing alert a dismiss callback that closes the dialog without ever calling
 * handleInputType, so no reason input follows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

/**
 * Dismisses without setting forceMark, unlike ConfirmGeofencingAction.
 */
internal class HideGeofencingAlertAction(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showGeofencingAlert.value = false
    }
}
