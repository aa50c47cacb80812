/*
 * One shared click handler that does nothing, for places that need one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private object CashDeliveryItemNoOp : () -> Unit {
    override fun invoke() {
    }
}
