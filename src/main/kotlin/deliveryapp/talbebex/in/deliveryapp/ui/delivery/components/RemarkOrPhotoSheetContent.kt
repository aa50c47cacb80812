/*
 * A composable wrapper that shows MarkNotDeliveredBottomSheet and forwards each action string it
 * emits to onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class RemarkOrPhotoSheetContent(
    private val viewModel: NdVM,
    private val txtRemarkBottomSheetState: ModalBottomSheetState,
    private val onItemClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The forwarding lambda is remembered with onItemClick as its key, so the same instance is
        // kept across recompositions until the callback changes.
        MarkNotDeliveredBottomSheet(
            viewModel = viewModel,
            sheetState = txtRemarkBottomSheetState,
            onItemClick = remember(onItemClick) { { s -> onItemClick(s) } }
        )
    }
}
