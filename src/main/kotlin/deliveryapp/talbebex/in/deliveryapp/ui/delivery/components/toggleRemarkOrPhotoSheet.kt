/*
 * Suspending helper that shows the remark-or-photo bottom sheet when showRemarkOrPhoto is true and
 * hides it otherwise.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal suspend fun toggleRemarkOrPhotoSheet(
    viewModel: NdVM,
    txtRemarkOrPhotoBottomSheetState: ModalBottomSheetState
) {
    if (viewModel.showRemarkOrPhoto.value) {
        // Both branches suspend, so callers must launch this from a coroutine.
        txtRemarkOrPhotoBottomSheetState.show()
    } else {
        txtRemarkOrPhotoBottomSheetState.hide()
    }
}
