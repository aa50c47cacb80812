/*
 * One-shot timer that sets a shared play-state flag back to false when it finishes. Ticks only
 * log.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.os.CountDownTimer
import android.util.Log
import androidx.compose.runtime.MutableState

class TextToSpeechCountDownTimer(
    private val isPlayOnState: MutableState<Boolean>
) : CountDownTimer(500L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        Log.d("TAG", "onTick: ")
    }

    override fun onFinish() {
        Log.d("remarkspeech", "finish")
        isPlayOnState.value = false
    }
}
