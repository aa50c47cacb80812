/*
 * Adapts a per-item key function to lookup by index. An index outside items throws rather than
 * giving a key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

private class CashDeliveryItemsKeyAt(
    private val key: (CashDeliveryWithCustomer) -> Any,
    private val items: List<CashDeliveryWithCustomer>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
