/*
 * Index-based key function that passes both the index and items[index] to key, so a key can depend
 * on the position as well as the item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

internal class DetailsCardItemsKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<DeliveryModel>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
