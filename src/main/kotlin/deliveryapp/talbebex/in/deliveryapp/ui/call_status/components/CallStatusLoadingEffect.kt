/*
 * After a fixed wait, closes the loading dialog and re-enables the control that matches the screen
 * type. It then reports the call result held in markCallCompletedState, either by setting text to
 * speak and requesting speech, or by showing a snackbar.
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

suspend fun callStatusLoadingEffect(
    viewModel: CallStatusVM,
    onAction: (String) -> Unit,
    snackBarHostState: SnackbarHostState,
    showLoadingDialogDelegate: MutableState<Boolean>,
    isMarkCallCompletedDelegate: MutableState<Boolean>,
    isCallNowEnabledDelegate: MutableState<Boolean>,
    markCallCompletedState: State<BaseState<ClickToCallResponse>?>
) {
    // Suspends for 10000 ms, that is 10 seconds, before changing any state.
    delay(10000L)
    showLoadingDialogDelegate.value = false
    // REMARK screens get the mark-completed control back; every other screen type gets call-now
    // back.
    if (viewModel.screenType == ScreenType.REMARK) {
        isMarkCallCompletedDelegate.value = true
    } else {
        isCallNowEnabledDelegate.value = true
    }
    if (markCallCompletedState.value?.data?.shoutOut == true) {
        viewModel.speakOutText = (
            markCallCompletedState.value?.data?.detail ?: ""
        )
        // Only this exact detail text asks for the dialog variant; any other wording falls through
        // to plain speech.
        if (markCallCompletedState.value?.data?.detail == "You cannot place call before 06:00am") {
            onAction("SpeakOutTextWithDialog")
        } else {
            onAction("SpeakOutText")
        }
    } else {
        // A null state, null data or null detail all fall back to the generic retry message.
        val msg = markCallCompletedState.value?.data?.detail ?: Utility.getString(R.string.something_went_wrong_please_try_again)
        snackBarHostState.showSnackbar(msg)
    }
}
