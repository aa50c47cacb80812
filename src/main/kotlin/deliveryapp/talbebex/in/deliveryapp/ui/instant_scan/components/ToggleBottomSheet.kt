package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the sheet animation finishes, so call it from a coroutine scope.
 */
suspend fun toggleBottomSheet(sheetState: ModalBottomSheetState) {
    if (sheetState.isVisible) {
        // Hide the sheet if it is currently visible
        sheetState.hide()
    } else {
        // Show the sheet if it is currently hidden
        sheetState.show()
    }
}
