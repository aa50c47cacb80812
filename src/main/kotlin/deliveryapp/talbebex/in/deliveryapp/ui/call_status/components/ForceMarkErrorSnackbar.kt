/*
 * Shows the force-mark error in a short snackbar, falling back to a generic string resource when
 * the state or its error is null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

/**
 * Shows the force mark error in a snackbar.
 */
internal suspend fun showForceMarkError(
    snackBarHostState: SnackbarHostState,
    forceMarkState: State<BaseState<String?>?>
) {
    val errorMessage = forceMarkState.value?.error
        ?: Utility.getString(R.string.some_error_occurred)
    // Suspends until the snackbar is dismissed, so the caller's coroutine waits for it to close.
    snackBarHostState.showSnackbar(
        message = errorMessage,
        duration = SnackbarDuration.Short,
    )
}
