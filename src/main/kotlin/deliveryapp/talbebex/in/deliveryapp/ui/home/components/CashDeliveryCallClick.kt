/*
 * Turns a cash delivery's call action into a no-argument click handler that always sends the tag
 * call_cash with the bound item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

private class CashDeliveryCallClick(
    private val onClick: (String, CashDeliveryWithCustomer) -> Unit,
    private val item: CashDeliveryWithCustomer,
) : () -> Unit {
    override fun invoke() {
        onClick("call_cash", item)
    }
}
