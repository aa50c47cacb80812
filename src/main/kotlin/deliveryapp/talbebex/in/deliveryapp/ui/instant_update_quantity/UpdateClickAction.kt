/*
 * Forwards a click to onItemClick as the fixed string key "Update".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

internal class UpdateClickAction(
    private val onItemClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemClick("Update")
    }
}
