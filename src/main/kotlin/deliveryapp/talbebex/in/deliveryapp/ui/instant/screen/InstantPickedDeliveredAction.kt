/*
 * No-argument callback that just calls onDeliveredClicked each time it is invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantPickedDeliveredAction(
    private val onDeliveredClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDeliveredClicked()
    }
}
