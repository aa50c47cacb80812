package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

/**
 * Forwards the action, showing the loading dialog first when a call is requested.
 */
internal class ShowLoadingActionHandler2(
    private val onAction: (String) -> Unit,
    private val showLoadingDialog: androidx.compose.runtime.MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(action: String) {
        // Dialog shown only for "CallMeNow", set before onAction; all actions are forwarded.
        if (action == "CallMeNow") {
            showLoadingDialog.value = true
        }
        onAction(action)
    }
}
