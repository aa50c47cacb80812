/*
 * Ties the not-delivered countdown timer to a Compose effect, so disposing the effect cancels the
 * timer.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.DisposableEffectResult

private class CountDownTimerDisposable(
    private val countDownTimer: CustomerMarkNotDeliveredCountDownTimer
) : DisposableEffectResult {
    override fun dispose() {
        countDownTimer.cancel()
    }
}
