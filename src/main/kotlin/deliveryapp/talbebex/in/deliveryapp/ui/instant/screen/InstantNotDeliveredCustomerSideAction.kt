/*
 * No-argument callback that just calls onCustomerSideClicked each time it is invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantNotDeliveredCustomerSideAction(
    private val onCustomerSideClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCustomerSideClicked()
    }
}
