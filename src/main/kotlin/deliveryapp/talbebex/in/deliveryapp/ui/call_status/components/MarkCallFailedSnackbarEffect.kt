/*
 * Shows a short snackbar for a failed call-completion request, using the error text from the
 * state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

suspend fun markCallFailedSnackbarEffect(
    snackBarHostState: SnackbarHostState,
    markCallCompletedState: State<BaseState<ClickToCallResponse>?>
) {
    // Reads error, not data; a null state or a null error falls back to the generic error string.
    val msg = markCallCompletedState.value?.error ?: Utility.getString(R.string.some_error_occurred)
    snackBarHostState.showSnackbar(msg, duration = SnackbarDuration.Short)
}
