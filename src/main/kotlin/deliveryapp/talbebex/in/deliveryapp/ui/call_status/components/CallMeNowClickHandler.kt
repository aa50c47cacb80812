/*
 * Wraps an action callback so that the "CallMeNow" action first turns the loading-dialog flag on;
 * every action, including that one, is still forwarded.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.runtime.MutableState

fun callMeNowClickHandler(
    onAction: (String) -> Unit,
    showLoadingDialogDelegate: MutableState<Boolean>
): (String) -> Unit = {
    if (it == "CallMeNow") {
        showLoadingDialogDelegate.value = true
    }
    onAction(it)
}
