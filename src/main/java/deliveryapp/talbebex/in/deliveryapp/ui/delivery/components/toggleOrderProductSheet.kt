/*
 * Suspending helper that makes the ordered-product bottom sheet follow the showOrderedProduct
 * flag, showing it when true and hiding it when false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal suspend fun toggleOrderProductSheet(
    viewModel: NdVM,
    orderProductBottomSheetState: ModalBottomSheetState
) {
    if (viewModel.showOrderedProduct.value) {
        orderProductBottomSheetState.show()
    } else {
        orderProductBottomSheetState.hide()
    }
}
