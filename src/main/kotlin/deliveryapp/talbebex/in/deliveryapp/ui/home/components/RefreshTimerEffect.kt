/*
 * Serves as a DisposableEffect body that starts the shared countdown only when refresh is off at
 * the moment the effect runs. Its disposal cancels that timer, so the timer cannot turn refresh
 * back on after the effect leaves.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class RefreshTimerEffect(
    private val countDownTimer: RefreshCountDownTimer,
    private val isRefreshEnabled: MutableState<Boolean>
): (DisposableEffectScope)  -> DisposableEffectResult{
    override fun invoke(scope: DisposableEffectScope) : DisposableEffectResult {
        if (!isRefreshEnabled.value) {
            countDownTimer.start()
        }

        return object : DisposableEffectResult {
            override fun dispose() {
                countDownTimer.cancel()
            }
        }
    }
}
