/*
 * Shows a short snackbar with the force-mark result text, or a default success message when the
 * state or its data is null. About 4 seconds later it sends "BackPressWithSuccess" through
 * onAction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

import kotlinx.coroutines.delay

suspend fun forceMarkSnackbarEffect(
    snackBarHostState: SnackbarHostState,
    onAction: (String) -> Unit,
    forceMarkStateDelegate: State<BaseState<String>?>
) {
    val msg = forceMarkStateDelegate.value?.data ?: Utility.getString(R.string.successfully_forced_marked_delivery)
    snackBarHostState.showSnackbar(msg, duration = SnackbarDuration.Short)
    // showSnackbar suspends until the snackbar is dismissed, so this 4000 ms wait starts after it
    // closes.
    delay(4000)
    onAction("BackPressWithSuccess")
}
