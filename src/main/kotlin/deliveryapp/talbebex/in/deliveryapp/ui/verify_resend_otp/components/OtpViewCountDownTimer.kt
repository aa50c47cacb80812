/*
 * Runs the OTP resend countdown. Each tick writes the remaining whole seconds into timeData. When
 * it finishes, it sets the view model's isDisable flag, shows the retry message and clears the
 * call, WhatsApp and SMS channel flags.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import android.os.CountDownTimer

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM

// 30 second countdown, ticking once per second
internal class OtpViewCountDownTimer(
    private val timeData: MutableLongState,
    private val viewModel: OtpVM,
    private val showRetryMessage: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>,
) : CountDownTimer(30000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 29,400 ms left shows as 29.
        timeData.value = millisUntilFinished / 1000;
    }

    override fun onFinish() {
        viewModel.isDisable.value = true;
        showRetryMessage.value = true;
        isVisible.value = true;
        viewModel.isCall.value = false;
        viewModel.isWhatsapp.value = false;
        viewModel.isSMS.value = false;
    }
}
