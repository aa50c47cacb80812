/*
 * Score-row click handler: invoking it launches a coroutine that asks the view model to open the
 * score-bucket bottom sheet for the captured item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.BottomSheetType
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScoreDetailsAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PenaltyVM,
    private val item: ScoreItem,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // scoreText fills the slot where IncentiveCardAction passes "Performance", and the
            // item fills the slot that call leaves null.
            viewModel.updateBottomSheet(
                item.scoreText,
                BottomSheetType.SCORE_BUCKET,
                item,
                sheetState
            )
        }
    }
}
