package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ModalBottomSheetState

/**
 * Hides the undo screen's bottom sheet.
 */
suspend fun hideSheet(state: ModalBottomSheetState) {
    // Suspends until the sheet has finished hiding, so it must be called from a coroutine.
    state.hide()
}
