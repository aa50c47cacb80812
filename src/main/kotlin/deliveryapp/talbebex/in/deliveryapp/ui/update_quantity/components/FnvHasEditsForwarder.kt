/*
 * Passes the checkbox state straight to hasEdits without changing any product.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

internal class FnvHasEditsForwarder(
    private val hasEdits: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        hasEdits(isChecked)
    }
}
