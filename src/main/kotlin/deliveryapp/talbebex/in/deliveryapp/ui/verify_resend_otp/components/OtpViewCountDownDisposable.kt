/*
 * Cancels the countdown timer when the disposable effect leaves composition, so it stops writing
 * state afterward.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import androidx.compose.runtime.DisposableEffectResult

internal class OtpViewCountDownDisposable(
    private val countDownTimer: OtpViewCountDownTimer,
) : DisposableEffectResult {
    override fun dispose() {
        countDownTimer.cancel();
    }
}
