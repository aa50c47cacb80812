/*
 * Wraps one cash delivery item so that calling it sends the id "call_cash" and that item to
 * onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

internal class CashDeliveryItemCallAction(
    private val onItemClick: (String, CashDeliveryWithCustomer) -> Unit,
    private val item: CashDeliveryWithCustomer
) : () -> Unit {

    override fun invoke() = onItemClick("call_cash", item)
}
