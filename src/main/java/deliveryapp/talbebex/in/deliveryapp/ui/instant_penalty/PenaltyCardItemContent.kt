/*
 * Renders one lazy-list row. It takes the entry at the given index as an InstantPenaltyCategory
 * and passes it to EditPenaltyItemView, along with the view model, coroutine scope, sheet state
 * and a wrapped click handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyCategory

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
private class PenaltyCardItemContent(
    private val items: List<Any?>,
    private val viewModel: InstantPenaltyVM,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onClick: (String) -> Unit
) : @Composable
(LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be an InstantPenaltyCategory, or this cast throws
        // ClassCastException. An index outside the list throws too.
        val instantPenaltyCategory: InstantPenaltyCategory = (items[index] as InstantPenaltyCategory)
        val onClick1 =
            remember(onClick) {
                PenaltyItemClick(onClick
                )
            }
        EditPenaltyItemView(
            viewModel,
            instantPenaltyCategory,
            coroutineScope,
            sheetState,
            onClick1
        )
    }

}
