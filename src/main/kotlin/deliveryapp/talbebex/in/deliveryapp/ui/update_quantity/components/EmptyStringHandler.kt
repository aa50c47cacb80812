/*
 * Accepts a selected string and ignores it, for callers that require a handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

internal class EmptyStringHandler : (String) -> Unit {
    override fun invoke(selected: String) {
    }
}
