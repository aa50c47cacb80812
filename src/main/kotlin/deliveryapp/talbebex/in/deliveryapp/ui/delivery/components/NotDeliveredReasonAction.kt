/*
 * Adapts a string callback into a no-argument handler that passes "CustomerReason".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal class NotDeliveredReasonAction(
    private val onClick: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick("CustomerReason")
    }
}
