/*
 * Retry handler that takes the chosen channel name, resets the countdown state and asks for a new
 * OTP for the stored phone number.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM

internal class OtpViewRetryAction(
    private val countDownTimer: OtpViewCountDownTimer,
    private val viewModel: OtpVM,
    private val phone: String,
    private val showRetryMessage: MutableState<Boolean>,
) : Function1<String, Unit> {
    // Restarts the countdown and requests a new OTP over the chosen channel
    override operator fun invoke(it: String) {
        // The timer's onFinish sets this flag to true, so it is cleared before restarting and
        // stays hidden until the next finish.
        showRetryMessage.value = false;
        countDownTimer.start();
        viewModel.isDisable.value = false;
        otpFromSmsOrWhatsappOrCall(viewModel, it, phone);
    }
}
