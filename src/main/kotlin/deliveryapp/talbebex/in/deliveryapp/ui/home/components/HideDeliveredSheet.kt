/*
 * Suspends until the bottom sheet finishes hiding, so it must be called from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideDeliveredSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
