/*
 * Wraps a dismiss callback as a click handler that simply calls it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

private class ShowDialogDismissClick(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
