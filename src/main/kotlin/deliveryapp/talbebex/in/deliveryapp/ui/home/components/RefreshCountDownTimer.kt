/*
 * Turns refresh back on when a 12-second countdown ends; it ticks each second, but onTick is
 * empty, so only the final callback has an effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

class RefreshCountDownTimer(
    private val isRefreshEnabled: MutableState<Boolean>
) : CountDownTimer(12000L, 1000.toLong()) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        isRefreshEnabled.value = true
    }
}
