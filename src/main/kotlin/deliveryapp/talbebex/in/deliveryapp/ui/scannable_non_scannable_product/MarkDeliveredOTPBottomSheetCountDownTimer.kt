package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.os.CountDownTimer
import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

// 30 second OTP countdown: allows force marking once the remaining seconds reach skipAvailableAt,
// and offers a retry when it runs out.
class MarkDeliveredOTPBottomSheetCountDownTimer(private val timeData: MutableLongState, private val skipAvailableAt: Int, private val isForceMark: MutableState<Boolean>, private val isDisable: MutableState<Boolean>, private val showRetryMessage: MutableState<Boolean>, private val isVisible: MutableState<Boolean>) : CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("TAG", "onTick: ")
        // Integer division floors, so 29,400 ms left is shown as 29 seconds.
        timeData.longValue =  millisUntilFinished / 1000
        // Stays true once set; with skipAvailableAt 20 it turns on about 10 seconds in.
        if (timeData.longValue <= skipAvailableAt) {
            isForceMark.value = true
        }
    }

    /**
     * Runs after 30 seconds unless the timer is cancelled first.
     */
    override fun onFinish() {
        isDisable.value = true
        showRetryMessage.value = true
        isVisible.value = true
    }
}
