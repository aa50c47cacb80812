/*
 * Flips a modal bottom sheet between shown and hidden, picking the direction from whether it is
 * visible now.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.material.ModalBottomSheetState

private suspend fun toggleBottomSheet(sheetState: ModalBottomSheetState) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
