package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

/**
 * Forwards the action, showing the loading dialog first when a call is requested.
 */
internal class ShowLoadingActionHandler12(
    private val onAction: (String) -> Unit,
    private val showLoadingDialog: androidx.compose.runtime.MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(action: String) {
        // Exact "CallMeNow" match only; the dialog flag is set before onAction runs.
        if (action == "CallMeNow") {
            showLoadingDialog.value = true
        }
        onAction(action)
    }
}
