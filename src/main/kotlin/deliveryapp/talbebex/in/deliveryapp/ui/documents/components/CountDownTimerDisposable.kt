/*
 * Lets a Compose DisposableEffect cancel the wrapped GalleryCountDownTimer when the effect leaves
 * composition or restarts.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.runtime.DisposableEffectResult

// Wrapper to dispose the CountDownTimer
class CountDownTimerDisposable(private val countDownTimer: GalleryCountDownTimer) : DisposableEffectResult {

    override fun dispose() {
        countDownTimer.cancel()
    }
}
