/*
 * Another stateless singleton callback that does nothing when invoked, returning Unit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

internal object CashDeliveryItemNoOpCallback : () -> Unit {

    override fun invoke() = Unit
}
