/*
 * Hides the given modal bottom sheet, suspending until the hide animation ends.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState

suspend fun conversationSheetHide(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
