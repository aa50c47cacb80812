/*
 * Shows the delivery OTP bottom sheet and handles its two actions, either checking the entered OTP
 * or skipping the check. The sheet reads its prompt flag, typed OTP and delivery model from the
 * viewmodel's state, and the click handler writes back to that same state. Both actions close the
 * prompt and clear the typed OTP. If the call status is successful, the remark step runs, both
 * confirmation flags are reset, and the sheet is not hidden here. Otherwise the selected input
 * type is handled and the sheet is hidden in a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product.MarkDeliveredOTPBottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeliveryOtpSheetContent(
    private val viewModel: NdVM,
    private val otpCountDownTimer: Int,
    private val otpBottomSheetState: ModalBottomSheetState,
    private val keyboardController1: SoftwareKeyboardController?,
    private val onItemClick: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        // The handler acts only on "Otp_Verify" and "force_verify_otp". Any other action string
        // matches no branch of the when and does nothing.
        MarkDeliveredOTPBottomSheet(
            showEnterDeliveryOtp = viewModel.showEnterDeliveryOtp,
            otpCountDownTimer = otpCountDownTimer,
            deliveryOtpEntered = viewModel.deliveryOtpEntered,
            otpBottomSheetState = otpBottomSheetState,
            keyboardController1 = keyboardController1,
            deliveryModel = viewModel.deliveryModel,
            onItemClick = { action ->
                when (action) {
                    "Otp_Verify" -> {
                        // The OTP typed so far is checked against the delivery model. On a match
                        // the prompt closes, the OTP is marked verified and the input is cleared.
                        val isOtpVerified = Utils.checkIfEnteredOTPIsCorrect(
                            viewModel.deliveryModel,
                            viewModel.deliveryOtpEntered.value
                        )
                        if (isOtpVerified) {
                            viewModel.isDeliveryOtpVerified.value = true
                            viewModel.showEnterDeliveryOtp.value = false
                            viewModel.deliveryOtpEntered.value = ""
                            // A successful call status cuts the normal flow short. The remark step
                            // runs, isDoneConfirmation and isCallStatusSuccess are set back to
                            // false, and the labelled return skips both manageInputSelection and
                            // the sheet hide.
                            if (viewModel.isCallStatusSuccess.value) {
                                showBottomSheetRemarkIf(
                                    viewModel,
                                    viewModel.remarkReceived.value,
                                    onItemClick
                                )
                                viewModel.isDoneConfirmation.value = false
                                viewModel.isCallStatusSuccess.value = false
                                return@MarkDeliveredOTPBottomSheet
                            }
                            // This runs only when no successful call status was pending. It passes
                            // the selected input type as an int, together with the outer
                            // onItemClick.
                            manageInputSelection(
                                viewModel.selectedInputType.intValue,
                                viewModel,
                                onItemClick
                            )

                            // hide() is a suspending call that animates the sheet away, so it is
                            // launched on the supplied scope rather than called directly from the
                            // click handler.
                            coroutineScope.launch { otpBottomSheetState.hide() }

                        } else {
                            // On a mismatch every flag and the typed OTP stay unchanged. Only an
                            // OK dialog is shown, so the user can enter the OTP again.
                            Utils.dialogOk(
                                context,
                                context.getString(R.string.ok),
                                context.getString(R.string.message),
                                "Wrong OTP"
                            )
                        }
                    }
                    "force_verify_otp" -> {
                        //Force Verify skips OTP validation
                        viewModel.showEnterDeliveryOtp.value = false
                        // Unlike the verify branch, this one leaves isDeliveryOtpVerified false,
                        // while still closing the prompt and clearing the input.
                        viewModel.isDeliveryOtpVerified.value = false
                        viewModel.deliveryOtpEntered.value = ""
                        // This is the same short-circuit as the verified path: the remark step
                        // runs, both flags are reset, and the return skips the hide.
                        if (viewModel.isCallStatusSuccess.value) {
                            showBottomSheetRemarkIf(viewModel, viewModel.remarkReceived.value, onItemClick)
                            viewModel.isDoneConfirmation.value = false
                            viewModel.isCallStatusSuccess.value = false
                            return@MarkDeliveredOTPBottomSheet
                        }
                        manageInputSelection(viewModel.selectedInputType.intValue, viewModel, onItemClick)
                        coroutineScope.launch { otpBottomSheetState.hide() }
                    }
                }
            }
        )
    }
}
