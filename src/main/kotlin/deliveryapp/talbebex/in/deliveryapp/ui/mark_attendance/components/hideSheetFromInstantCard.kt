/*
 * Suspends while the given modal bottom sheet hides, so it must be called from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheetFromInstantCard(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
