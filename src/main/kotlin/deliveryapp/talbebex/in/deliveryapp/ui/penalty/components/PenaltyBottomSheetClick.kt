/*
 * Click handler that, on each invoke, launches a coroutine in the given scope asking the view
 * model to update the bottom sheet as the PENALTY type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.BottomSheetType
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class PenaltyBottomSheetClick(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PenaltyVM,
    private val sheetState: ModalBottomSheetState?
) :
    () -> Unit {
    override fun invoke() {
        // invoke returns at once; the view model call runs later inside the launched coroutine.
        coroutineScope.launch {
            // An empty string and null go alongside PENALTY, and the nullable sheetState is
            // forwarded as given.
            viewModel.updateBottomSheet(
                "",
                BottomSheetType.PENALTY,
                null,
                sheetState
            )
        }
    }
}
