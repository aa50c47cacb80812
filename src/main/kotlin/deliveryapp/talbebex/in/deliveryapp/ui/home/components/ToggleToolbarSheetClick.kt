/*
 * A click handler that launches toggleToolbarSheet in the given coroutine scope, because the
 * sheet's hide and show are suspend functions that a plain callback cannot call directly.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleToolbarSheetClick(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: HomeVM,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { toggleToolbarSheet(sheetState, viewModel) }
    }
}
