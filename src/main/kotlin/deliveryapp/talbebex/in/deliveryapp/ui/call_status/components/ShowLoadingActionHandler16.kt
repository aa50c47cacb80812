package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

/**
 * Forwards the action, showing the loading dialog first when a call is requested.
 */
internal class ShowLoadingActionHandler16(
    private val onAction: (String) -> Unit,
    private val showLoadingDialog: androidx.compose.runtime.MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(action: String) {
        // Exact match on "CallMeNow" sets the dialog flag first; every action is still forwarded.
        if (action == "CallMeNow") {
            showLoadingDialog.value = true
        }
        onAction(action)
    }
}
