/*
 * No-argument callback that always calls onAction with the fixed string "los_orders".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantDeliveryLosOrdersAction(
    private val onAction: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction("los_orders")
    }
}
