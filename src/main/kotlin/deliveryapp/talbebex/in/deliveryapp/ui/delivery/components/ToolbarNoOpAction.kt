/*
 * Do-nothing handler for toolbar actions that need a callback but should have no effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal object ToolbarNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
