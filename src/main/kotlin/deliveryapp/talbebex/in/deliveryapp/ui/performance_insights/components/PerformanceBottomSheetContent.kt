/*
 * Holds a PenaltyVM so that invoking this object inside composition renders PerformanceBottomSheet
 * bound to that view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM

internal class PerformanceBottomSheetContent(
    private val viewModel: PenaltyVM,
) {
    @Composable
    operator fun invoke() {
        PerformanceBottomSheet(viewModel)
    }
}
