/*
 * Handles the inventory-not-verified dialog. It hides the dialog synchronously, then launches the
 * inventory-done check in viewModelScope, so the caller is not blocked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import kotlinx.coroutines.launch

internal class ShowDialogInventoryNotVerified(
    private val viewModel: HomeVM,
) : () -> Unit {
    override fun invoke() {
        viewModel.showDialogInventoryNotVerified.value = false
        viewModel.viewModelScope.launch { checkInventoryDoneTask(viewModel) }
    }
}
