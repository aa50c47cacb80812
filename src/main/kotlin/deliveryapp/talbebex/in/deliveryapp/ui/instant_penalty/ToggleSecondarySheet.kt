/*
 * Shows the modal bottom sheet if it is not visible, otherwise hides it, suspending until that
 * completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleSecondarySheet(sheetState: ModalBottomSheetState) {
    if(sheetState.isVisible) {
        sheetState.hide()
    }else {
        sheetState.show()
    }
}
