/*
 * A singleton callback whose invocation does nothing at all.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

object ConfirmationDoneDismissAction : () -> Unit {
    override fun invoke() {
    }
}
