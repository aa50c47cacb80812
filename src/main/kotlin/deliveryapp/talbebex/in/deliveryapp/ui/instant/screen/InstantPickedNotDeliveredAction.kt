/*
 * No-argument callback that just calls onNotDeliveredClicked each time it is invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantPickedNotDeliveredAction(
    private val onNotDeliveredClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNotDeliveredClicked()
    }
}
