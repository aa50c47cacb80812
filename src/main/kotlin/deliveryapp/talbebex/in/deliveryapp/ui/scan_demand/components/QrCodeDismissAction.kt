/*
 * Wraps a callback so that invoking this object calls onDismiss.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

internal class QrCodeDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
