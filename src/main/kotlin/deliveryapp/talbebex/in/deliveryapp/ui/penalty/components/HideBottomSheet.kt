/*
 * Suspends until the given modal sheet's hide call returns, so it must run inside a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
suspend fun hideBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
