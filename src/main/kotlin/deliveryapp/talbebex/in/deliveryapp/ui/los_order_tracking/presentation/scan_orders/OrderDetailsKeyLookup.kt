/*
 * Turns an item-based key function into the index-based key callback that lazy layouts expect,
 * reading the bean at each index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean

private class OrderDetailsKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<LosOrderResponseBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
