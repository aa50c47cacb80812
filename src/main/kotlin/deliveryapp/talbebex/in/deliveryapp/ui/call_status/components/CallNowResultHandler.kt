/*
 * Finishes a call-now request after a fixed ten-second wait: it hides the loading dialog,
 * re-enables a control chosen by screen type, then either forwards a speak-out action or shows the
 * response detail in a snackbar. The state is read only after the wait, so its value at that
 * moment decides the outcome.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.CallStatusVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

import kotlinx.coroutines.delay

/**
 * Handles call-now result after the 10 second delay.
 */
internal suspend fun handleCallNowResult(
    viewModel: CallStatusVM,
    onAction: (String) -> Unit,
    snackBarHostState: SnackbarHostState,
    showLoadingDialog: MutableState<Boolean>,
    isMarkCallCompleted: MutableState<Boolean>,
    isCallNowEnabled: MutableState<Boolean>,
    callNowState: State<BaseState<ClickToCallResponse?>?>
) {
    // Delay for 10000 milliseconds
    delay(10000)
    showLoadingDialog.value = false
    // REMARK screens unlock mark-call-completed; every other screen type re-enables call-now.
    if (viewModel.screenType == ScreenType.REMARK) {
        isMarkCallCompleted.value = true
    } else {
        isCallNowEnabled.value = true
    }
    if (callNowState.value?.data?.shoutOut == true) {
        viewModel.speakOutText = callNowState.value?.data?.detail?:""
        // Only this exact detail text picks the dialog variant; null or any other text takes the
        // plain speak-out path.
        if(callNowState.value?.data?.detail == "You cannot place call before 06:00am"){
            onAction("SpeakOutTextWithDialog")
        }else{
            onAction("SpeakOutText")
        }

    } else {
        // Reached when shoutOut is false or missing.
        val callNowMessage =
            callNowState.value?.data?.detail
                ?: Utility.getString(R.string.something_went_wrong_please_try_again)
        snackBarHostState.showSnackbar(callNowMessage)
    }
}
