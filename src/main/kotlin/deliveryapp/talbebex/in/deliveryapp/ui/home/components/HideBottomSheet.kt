/*
 * Suspends until the given modal bottom sheet has hidden, so callers must run it from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideBottomSheet(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
