/*
 * Hides the given bottom sheet, returning once the hide call completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState

suspend fun conversationSheetHideThird(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
