/*
 * Flips a modal bottom sheet between shown and hidden, suspending until that change completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun togglePaymentSheet(sheetState: ModalBottomSheetState) {
    // Visibility is read first, so each call moves the sheet to the opposite state.
    if (sheetState.isVisible) {
        hidePaymentSheet(sheetState)
    } else {
        sheetState.show()
    }
}
