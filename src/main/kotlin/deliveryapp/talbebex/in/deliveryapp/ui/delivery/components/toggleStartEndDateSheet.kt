/*
 * Suspending helper that shows the start-end date bottom sheet while showHoldFurther is true and
 * hides it once that flag is false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal suspend fun toggleStartEndDateSheet(
    viewModel: NdVM,
    startEndDateBottomSheetState: ModalBottomSheetState
) {
    if (viewModel.showHoldFurther.value) {
        startEndDateBottomSheetState.show()
    } else {
        startEndDateBottomSheetState.hide()
    }
}
