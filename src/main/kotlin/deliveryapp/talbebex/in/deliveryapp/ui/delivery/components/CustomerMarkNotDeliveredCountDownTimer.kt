/*
 * Runs a 30-second countdown that ticks once a second and publishes the whole seconds left to
 * timeData. When the view model's call status is successful and 15 seconds or fewer remain, it
 * sets isForceNd. On finish it sets isDisable, the retry message and visibility flags, and clears
 * the call, WhatsApp and SMS flags.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.os.CountDownTimer
import android.util.Log

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

import kotlin.jvm.internal.Ref

class CustomerMarkNotDeliveredCountDownTimer(
    private val timeData: MutableState<Long>,
    private val viewModel: NdVM,
    private val isDisable: Ref.ObjectRef<MutableState<Boolean>>,
    private val isCall: Ref.ObjectRef<MutableState<Boolean>>,
    private val isWhatsapp: Ref.ObjectRef<MutableState<Boolean>>,
    private val isSMS: Ref.ObjectRef<MutableState<Boolean>>,
    private val showRetryMessage:MutableState<Boolean>,
    private val isVisible:MutableState<Boolean>
) : CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("TAG", "onTick: ")
        // Integer division truncates, so 14999 ms left shows as 14.
        timeData.value = millisUntilFinished / 1000
        // The flag is set again on every later tick.
        if (viewModel.isCallStatusSuccess.value && timeData.value<=15){
            viewModel.isForceNd.value =true
        }
    }

    override fun onFinish() {
        isDisable.element.value = true
        setShowRetryMessage(showRetryMessage,true)
        setIsVisible(isVisible,true)
        isCall.element.value = false
        isWhatsapp.element.value = false
        isSMS.element.value = false
    } }
