package deliveryapp.countrydelight.`57`

import androidx.compose.runtime.Composable
import deliveryapp.countrydelight.`56`.PenaltyVM

/**
 * Fixes the view model so PerformanceBottomSheet can be passed as no-argument sheet content.
 */
internal class PerformanceBottomSheetContent(
    private val viewModel: PenaltyVM,
) {
    @Composable
    operator fun invoke() {
        PerformanceBottomSheet(viewModel)
    }
}
