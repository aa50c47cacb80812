package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import kotlinx.coroutines.CoroutineScope

// Renders the list of incentive cards, with a spacer above and a divider between cards.
@Composable
fun IncentiveCardListView(
    viewModel: PenaltyVM,
    incentiveList: List<IncentiveItem>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Spacer(modifier = Modifier.height(12.dp))

    // An empty list still shows the 12dp spacer, but no cards or dividers.
    incentiveList.forEachIndexed { index, incentive ->
        if (index != 0) {
            // Skipped before the first card, so N cards get N-1 dividers and none follows the
            // last.
            DividerWithSpacing()
        }
        IncentiveCard(
            incentive.title,
            incentive.value,
            incentive.infoText,
            viewModel,
            coroutineScope,
            sheetState
        )
    }
}
