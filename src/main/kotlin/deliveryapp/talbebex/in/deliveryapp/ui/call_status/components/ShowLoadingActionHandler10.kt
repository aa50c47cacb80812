package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

/**
 * Forwards the action, showing the loading dialog first when a call is requested.
 */
internal class ShowLoadingActionHandler10(
    private val onAction: (String) -> Unit,
    private val showLoadingDialog: androidx.compose.runtime.MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(action: String) {
        // Only the exact "CallMeNow" string raises the dialog, and it is raised before the action
        // is forwarded.
        if (action == "CallMeNow") {
            showLoadingDialog.value = true
        }
        onAction(action)
    }
}
