/*
 * Acts as a callable that closes the inventory dialog by clearing its visibility flag in the
 * shared view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

class HideInvDialog(
    private val sharedViewModel: DeliveryDetailsVM,
) : () -> Unit {
    override operator fun invoke() {
        sharedViewModel.showInvDialog.value = false
    }
}
