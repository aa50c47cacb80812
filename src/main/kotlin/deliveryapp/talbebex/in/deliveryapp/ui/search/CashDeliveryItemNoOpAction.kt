/*
 * Stateless singleton callback that does nothing when invoked and returns Unit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

internal object CashDeliveryItemNoOpAction : () -> Unit {

    override fun invoke() = Unit
}
