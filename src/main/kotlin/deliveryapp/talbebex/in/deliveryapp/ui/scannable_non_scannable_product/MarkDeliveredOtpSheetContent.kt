/*
 * Connects the OTP entry bottom sheet to the view model. The sheet reports user actions as
 * strings, and this handler either checks the entered OTP or force-verifies it. In both cases it
 * updates the view model's flags and then drives the other sheet from a coroutine. Any other
 * action string is ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun MarkDeliveredOtpSheetContent(
    viewModel: ScannableNonScannableProductVM,
    otpCountdownTime: Int,
    otpSheetState: ModalBottomSheetState,
    keyboardController: SoftwareKeyboardController?,
    deliveryModel: DeliveryModel,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    MarkDeliveredOTPBottomSheet(viewModel.showEnterOtp, otpCountdownTime,
        viewModel.otpEntered, otpSheetState, keyboardController, deliveryModel) {
            // The OTP is read from viewModel.otpEntered when the user taps. A wrong result only
            // raises the wrong-OTP dialog and leaves showEnterOtp and isOTPVerified unchanged.
            if (it == "Otp_Verify") {
                val isOtpCorrect = Utils.checkIfEnteredOTPIsCorrect(
                    deliveryModel, viewModel.otpEntered.value
                )
                if (isOtpCorrect) {
                    viewModel.showEnterOtp.value = false
                    viewModel.isOTPVerified.value = true
                    // show and hide on ModalBottomSheetState are suspend functions, so they run in
                    // the passed scope rather than in this callback.
                    coroutineScope.launch {
                        showOtpVerifiedSheet(sheetState)
                    }
                } else {
                    viewModel.showWrongOTPDialog.value = true
                }
            } else if (it == "force_verify_otp") {
                viewModel.showEnterOtp.value = false
                viewModel.isOTPVerified.value = true
                viewModel.isForceOTP.value = true
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
        }
}
