/*
 * Content-type function that returns null for every valid index, which gives all items the same
 * content type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

internal class DetailsCardItemsNoContentType(
    private val items: List<DeliveryModel>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // This lookup still runs, so an index outside items throws instead of returning null.
        items[index]
        return null
    }
}
