/*
 * Suspending helper that brings the OTP bottom sheet in line with showEnterOtp, showing it on
 * true, hiding it on false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal suspend fun toggleOtpSheet(
    viewModel: NdVM,
    otpBottomSheetState: ModalBottomSheetState
) {
    if (viewModel.showEnterOtp.value) {
        otpBottomSheetState.show()
    } else {
        otpBottomSheetState.hide()
    }
}
