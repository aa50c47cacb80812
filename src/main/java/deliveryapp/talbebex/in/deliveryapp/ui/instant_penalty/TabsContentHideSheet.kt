/*
 * Suspends until the modal bottom sheet finishes hiding, so it must be called from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
