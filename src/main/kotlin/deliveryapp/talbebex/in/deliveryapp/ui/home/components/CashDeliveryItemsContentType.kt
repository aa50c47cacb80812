/*
 * Adapts a per-item content type function to lookup by index, so a lazy list can ask by position.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

private class CashDeliveryItemsContentType(
    private val contentType: (CashDeliveryWithCustomer) -> Any?,
    private val items: List<CashDeliveryWithCustomer>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
