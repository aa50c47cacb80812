/*
 * A function object that forwards each invocation to the supplied onDismiss callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private class DismissPreferredLateDialog(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
