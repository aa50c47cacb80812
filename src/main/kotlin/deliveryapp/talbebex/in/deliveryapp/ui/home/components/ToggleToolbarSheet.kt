/*
 * Hides the bottom sheet when it is visible; otherwise shows it only when HomeVM state allows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal suspend fun toggleToolbarSheet(
    sheetState: ModalBottomSheetState,
    viewModel: HomeVM,
) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else if (
        viewModel.hasMultipleSlotsOrRounds.value &&
        !viewModel.isCashVisible.value &&
        !viewModel.isPrefferedOrPriorityOrDoneScreen.value
    ) {
        // Showing requires multiple slots or rounds, hidden cash, and not being on a preferred,
        // priority or done screen.
        sheetState.show()
    }
}
