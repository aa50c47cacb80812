/*
 * Accepts a checked flag and does nothing with it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

internal class NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
    }
}
