/*
 * Opens or closes a modal bottom sheet, then clears the inventory-not-done flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

suspend fun toggleDairyInventorySheet(sheetState: ModalBottomSheetState, sharedViewModel: DeliveryDetailsVM) {
    // Both hide and show suspend until the sheet animation ends.
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
    // Runs only after the animation, and is skipped if the coroutine is cancelled midway.
    sharedViewModel.showInventoryNotDone.value = false
}
