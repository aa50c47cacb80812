/*
 * Turns a back tap into the fixed "back_click" event string passed to onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

internal class BackClickAction(
    private val onItemClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemClick("back_click")
    }
}
