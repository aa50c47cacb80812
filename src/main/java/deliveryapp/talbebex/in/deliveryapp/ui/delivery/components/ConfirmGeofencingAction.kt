/*
 * Confirms the geofencing alert by setting the force-mark flag, hiding the alert, and passing the
 * context and reason data on to handleInputType.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class ConfirmGeofencingAction(
    private val viewModel: NdVM,
    private val context: Context,
    private val onItemClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Set before the handleInputType call, so the flag is already true during it.
        viewModel.forceMark.value = true
        viewModel.showGeofencingAlert.value = false
        handleInputType(context, viewModel, viewModel.reasonData, onItemClick)
    }
}
