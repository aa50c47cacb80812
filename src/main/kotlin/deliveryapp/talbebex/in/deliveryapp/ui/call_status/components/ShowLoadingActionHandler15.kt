package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

/**
 * Forwards the action, showing the loading dialog first when a call is requested.
 */
internal class ShowLoadingActionHandler15(
    private val onAction: (String) -> Unit,
    private val showLoadingDialog: androidx.compose.runtime.MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(action: String) {
        // Only "CallMeNow" turns the dialog on, before forwarding; other actions pass through
        // unchanged.
        if (action == "CallMeNow") {
            showLoadingDialog.value = true
        }
        onAction(action)
    }
}
