/*
 * Adapts an item-based contentType function to the index-based form that lazy layouts call, by
 * looking up the bean at that index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean

private class OrderDetailsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<LosOrderResponseBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
