package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

/**
 * Handles back click action for the call status screen header.
 */
internal class BackClickAction(
    private val onAction: (String) -> Unit
) : () -> Unit {

    /**
     * Sends the fixed "back_click" string; the receiving handler must match it exactly.
     */
    override fun invoke() {
        onAction("back_click")
    }
}
