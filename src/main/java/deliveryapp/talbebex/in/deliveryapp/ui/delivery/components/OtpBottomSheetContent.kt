/*
 * Renders the OTP bottom sheet for marking a delivery and reacts to its two action strings. Both
 * "Otp_Verify" with a correct code and "force_verify_otp" close the OTP entry, clear the typed
 * code, hide the sheet in the given coroutine scope and raise isDoneConfirmation. They differ only
 * in the isOTPVerified value they leave, true versus false, which ConfirmDoneClickAction reads
 * when OTP is required. A wrong code only shows the wrong-OTP dialog, leaving the sheet open and
 * the entered text in place; any other action string is ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product.MarkDeliveredOTPBottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OtpBottomSheetContent(
    private val viewModel: DeliveryDetailsVM,
    private val otpCountDowntime: Int,
    private val otpBottomSheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val deliveryModel: DeliveryModel,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        MarkDeliveredOTPBottomSheet(
            viewModel.showEnterOtp,
            otpCountDowntime,
            viewModel.otpEntered,
            otpBottomSheetState,
            keyboardController,
            deliveryModel,
            onClick = { action ->
                if (action == "Otp_Verify") {
                    // Compares the typed code with the delivery through Utils.
                    if (Utils.checkIfEnteredOTPIsCorrect(
                            deliveryModel,
                            viewModel.otpEntered.value
                        )
                    ) {
                        viewModel.showEnterOtp.value = false
                        viewModel.isOTPVerified.value = true
                        viewModel.otpEntered.value = ""
                        // hide() suspends, so it is launched in the scope rather than called from
                        // the click callback.
                        coroutineScope.launch {
                            otpBottomSheetState.hide()
                        }
                        // Set right after launching hide, so the confirmation can appear before
                        // the sheet finishes closing.
                        viewModel.isDoneConfirmation.value = true
                    } else {
                        viewModel.showWrongOTPDialog.value = true
                    }
                } else if (action == "force_verify_otp") {
                    viewModel.showEnterOtp.value = false
                    // The skip path records an unverified OTP, so a false value reaches
                    // doneDelivery when OTP is required.
                    viewModel.isOTPVerified.value = false
                    viewModel.otpEntered.value = ""
                    viewModel.isDoneConfirmation.value = true
                    coroutineScope.launch {
                        otpBottomSheetState.hide()
                    }
                }
            }
        )
    }
}
