package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

/**
 * Back click action that forwards a "back_click" event to the redirect handler.
 */
internal class BackClickAction(
    private val reDirect: (type: String) -> Unit
) : () -> Unit {
    /**
     * Takes no arguments, so it fits any plain () -> Unit click callback.
     */
    override fun invoke() {
        reDirect("back_click")
    }
}
