/*
 * Adapts a string callback into a no-argument click handler passing "Cash_Action".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal class CashActionClick(
    private val onClick: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick("Cash_Action")
    }
}
