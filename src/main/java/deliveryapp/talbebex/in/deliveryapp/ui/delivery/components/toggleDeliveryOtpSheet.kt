/*
 * Suspending helper that shows the delivery OTP bottom sheet when showEnterDeliveryOtp is true and
 * hides it otherwise.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal suspend fun toggleDeliveryOtpSheet(
    viewModel: NdVM,
    deliveryOtpBottomSheetState: ModalBottomSheetState
) {
    if (viewModel.showEnterDeliveryOtp.value) {
        // show and hide are suspend calls, so this needs a coroutine.
        deliveryOtpBottomSheetState.show()
    } else {
        deliveryOtpBottomSheetState.hide()
    }
}
