/*
 * Turns an item-based key function into an index-based one: index i yields key(items[i]), so a key
 * follows its item, not its position.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

internal class CashDeliveryItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<CashDeliveryWithCustomer>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
