/*
 * Closes the bottom sheet when it is visible; otherwise it does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.material.ModalBottomSheetState

internal suspend fun productScanSheetContent4Coroutine331(
    sheetState: ModalBottomSheetState
) {
    if (sheetState.isVisible) {
        sheetState.hide()
    }
}
