/*
 * A function object with an empty body, so calling it changes nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private object ShowLateDeliveryDialogNoOp : () -> Unit {
    override fun invoke() {
    }
}
