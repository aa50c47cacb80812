/*
 * Suspends while the product bottom sheet hides, so callers need a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideProductBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide() }
