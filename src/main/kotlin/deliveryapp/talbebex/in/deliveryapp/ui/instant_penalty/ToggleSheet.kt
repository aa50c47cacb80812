/*
 * Switches the modal bottom sheet between shown and hidden according to isVisible, suspending
 * during the change.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleSheet(sheetState: ModalBottomSheetState) {
    if(sheetState.isVisible) {
        sheetState.hide()
    }else {
        sheetState.show()
    }
}
