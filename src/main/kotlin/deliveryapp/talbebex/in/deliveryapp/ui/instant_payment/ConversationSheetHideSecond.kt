/*
 * Hides the passed bottom sheet; being suspend, it needs a coroutine caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState

suspend fun conversationSheetHideSecond(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
