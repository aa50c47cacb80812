package deliveryapp.countrydelight.`57`

import androidx.compose.runtime.Composable
import deliveryapp.countrydelight.`56`.PenaltyVM

/**
 * Fixes the view model so DBScoreBottomSheet can be passed as no-argument sheet content.
 */
internal class DbScoreBottomSheetContent(
    private val viewModel: PenaltyVM,
) {
    @Composable
    operator fun invoke() {
        DBScoreBottomSheet(viewModel)
    }
}
