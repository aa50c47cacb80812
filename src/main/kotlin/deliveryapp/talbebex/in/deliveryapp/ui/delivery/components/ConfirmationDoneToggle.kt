/*
 * Discards any Boolean passed in; invoking this shared callback does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

object ConfirmationDoneToggle : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
    }
}
