/*
 * Hides the given modal bottom sheet; being suspend, it must run inside a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheetFromValue(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
