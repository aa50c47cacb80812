/*
 * Hides the given sheet, then posts true to the view model's instant-scan data; showDetailSheet
 * builds this action and runs it once.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM

private class DetailCardHideSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: InstantScanProductVM
) {
    suspend operator fun invoke() {
        sheetState.hide()
        // Runs only after hide() resumes, so a cancelled hide skips this post.
        viewModel._instantScanData.postValue(true)
    }
}

internal suspend fun showDetailSheet(sheetState: ModalBottomSheetState, viewModel: InstantScanProductVM) =
    DetailCardHideSheetAction(sheetState, viewModel)()
