/*
 * Shows the error text from the call-now state in a short snackbar.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

/**
 * Shows the call-now error in a snackbar.
 */
internal suspend fun showCallNowError(
    snackBarHostState: SnackbarHostState,
    callNowState: State<BaseState<ClickToCallResponse?>?>
) {
    // The generic string resource is used when either the state value itself or its error field is
    // null.
    val errorMessage = callNowState.value?.error
        ?: Utility.getString(R.string.some_error_occurred)
    // showSnackbar suspends until the snackbar is dismissed or timed out, so the calling coroutine
    // waits here before continuing.
    snackBarHostState.showSnackbar(
        message = errorMessage,
        duration = SnackbarDuration.Short,
    )
}
