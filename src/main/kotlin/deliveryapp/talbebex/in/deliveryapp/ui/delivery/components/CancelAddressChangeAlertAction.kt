/*
 * Serves as the cancel callback for the address-change alert, closing it while leaving every other
 * NdVM flag as it was.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

/**
 * This clears the same flag as HideAddressChangeAlertAction.
 */
internal class CancelAddressChangeAlertAction(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showAddressChangeAlert.value = false
    }
}
