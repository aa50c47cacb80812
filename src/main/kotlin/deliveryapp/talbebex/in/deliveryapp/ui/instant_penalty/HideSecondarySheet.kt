/*
 * Hides the given modal bottom sheet, suspending until the hide completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSecondarySheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
