/*
 * Passes each tag and optional cash delivery straight to the wrapped handler, so it can be held as
 * a named function object.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

private class CashDeliveryTagClick(
    private val onItemClick: (String, CashDeliveryWithCustomer?) -> Unit,
) : (String, CashDeliveryWithCustomer?) -> Unit {
    override fun invoke(tag: String, item: CashDeliveryWithCustomer?) {
        onItemClick(tag, item)
    }
}
