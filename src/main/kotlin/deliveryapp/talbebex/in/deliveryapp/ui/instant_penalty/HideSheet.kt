/*
 * Hides the given modal bottom sheet; it can only be called from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
