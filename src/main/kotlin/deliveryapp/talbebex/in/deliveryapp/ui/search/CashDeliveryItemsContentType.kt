/*
 * Turns an item-based content-type function into an index-based one by passing items[index] to
 * contentType.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

internal class CashDeliveryItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<CashDeliveryWithCustomer>
) : (Int) -> Any? {

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
