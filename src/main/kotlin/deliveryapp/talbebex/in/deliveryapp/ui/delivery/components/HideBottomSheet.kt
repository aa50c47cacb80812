/*
 * Hides a modal bottom sheet. It is a suspend function, so it must run inside a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideBottomSheet(
    sheetState: ModalBottomSheetState,
) {
    sheetState.hide()
}
