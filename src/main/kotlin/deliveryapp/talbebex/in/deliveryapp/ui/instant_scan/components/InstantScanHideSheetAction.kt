/*
 * Wraps a modal bottom sheet so that invoking the action suspends while hiding it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.material.ModalBottomSheetState

private class InstantScanHideSheetAction(
    private val sheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
