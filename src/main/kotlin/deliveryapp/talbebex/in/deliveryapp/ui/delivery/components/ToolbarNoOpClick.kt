/*
 * Do-nothing click handler for toolbar elements that must accept a click callback but should
 * ignore it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal object ToolbarNoOpClick : Function0<Unit> {
    override fun invoke() {
    }
}
