/*
 * No-argument callback that just calls onOurSideClicked each time it is invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantNotDeliveredOurSideAction(
    private val onOurSideClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOurSideClicked()
    }
}
