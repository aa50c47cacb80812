/*
 * Cancels the OTP countdown timer when Compose disposes the effect, so no further ticks write to
 * the shared state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.runtime.DisposableEffectResult

class MarkDeliveredOTPBottomSheetDisposable(private val countDownTimer: MarkDeliveredOTPBottomSheetCountDownTimer) : DisposableEffectResult {
    override fun dispose() { countDownTimer.cancel() }
}
