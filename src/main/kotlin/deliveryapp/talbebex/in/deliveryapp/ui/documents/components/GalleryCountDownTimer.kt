/*
 * Counts down 30 seconds, ticking once per second, and writes the remaining whole seconds into
 * timeData. On finish it sets isDisable, showRetryMessage and isVisible to true and clears isCall,
 * isWhatsapp and isSMS, so Compose readers of these MutableStates update. The caller starts it,
 * and cancel stops it before onFinish.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import android.os.CountDownTimer
import android.util.Log
import androidx.compose.runtime.MutableState

// Custom CountDownTimer class
class GalleryCountDownTimer(
    private val timeData: MutableState<Long>,
    private val isDisable: MutableState<Boolean>,
    private val isCall: MutableState<Boolean>,
    private val isWhatsapp: MutableState<Boolean>,
    private val isSMS: MutableState<Boolean>,
    private val showRetryMessage: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>
) : CountDownTimer(30 * 1000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("TAG", "onTick: ")
        // Integer division truncates, so 29,400 ms left gives 29.
        timeData.value = millisUntilFinished / 1000
    }

    override fun onFinish() {
        isDisable.value = true
        showRetryMessage.value = true
        isVisible.value = true
        isCall.value = false
        isWhatsapp.value = false
        isSMS.value = false
    }

}
