/*
 * Makes the OTP bottom sheet match the view model's showEnterOtp flag, suspending while the sheet
 * animates open or closed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.material.ModalBottomSheetState

suspend fun showOrHideOtpSheet(viewModel: ScannableNonScannableProductVM, otpSheetState: ModalBottomSheetState) {
    when {
        viewModel.showEnterOtp.value -> otpSheetState.show()
        else -> otpSheetState.hide()
    }
}
