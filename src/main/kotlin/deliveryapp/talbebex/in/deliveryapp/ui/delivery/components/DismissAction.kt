/*
 * Forwards each invocation to the wrapped onDismiss callback, adding no behaviour.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal class DismissAction(
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
