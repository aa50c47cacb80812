/*
 * Acts as a callable that clears the view model's inventory-not-done visibility flag, which hides
 * that prompt wherever it is observed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

class HideInventoryNotDone(
    private val sharedViewModel: DeliveryDetailsVM,
) : () -> Unit {
    override operator fun invoke() {
        sharedViewModel.showInventoryNotDone.value = false
    }
}
