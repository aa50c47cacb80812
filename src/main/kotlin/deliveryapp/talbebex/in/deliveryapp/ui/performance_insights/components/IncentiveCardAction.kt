/*
 * Click handler: invoking it launches a coroutine that stores infoText in the view model and then
 * requests the incentive-card bottom sheet titled Performance.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.BottomSheetType
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IncentiveCardAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PenaltyVM,
    private val infoText: String,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The text is set first, in the same coroutine, so it is in place before
            // updateBottomSheet runs.
            viewModel.incentiveBottomSheetText.value = infoText
            viewModel.updateBottomSheet("Performance", BottomSheetType.INCENTIVE_CARD, null, sheetState)
        }
    }
}
