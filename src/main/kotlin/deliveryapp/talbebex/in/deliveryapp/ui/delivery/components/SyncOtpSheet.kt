/*
 * Makes the OTP bottom sheet match the view model's showEnterOtp flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

@OptIn(ExperimentalMaterialApi::class)
suspend fun syncOtpSheet(
    sharedViewModel: DeliveryDetailsVM,
    otpBottomSheetState: ModalBottomSheetState,
) {
    // The flag is read once per call, so this must be called again after the flag changes. If
    // true, the sheet is shown; if false, it is hidden.
    if (sharedViewModel.showEnterOtp.value) {
        otpBottomSheetState.show()
    } else {
        otpBottomSheetState.hide()
    }
}
