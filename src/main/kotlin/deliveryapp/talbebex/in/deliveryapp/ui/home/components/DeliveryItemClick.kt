/*
 * Acts as a click callback: on each call it logs, then calls onItemClick with the given tag and
 * the item stored at construction, not with the model argument.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class DeliveryItemClick(
    private val onItemClick: (String, DeliveryModel?) -> Unit,
    private val item: DeliveryModel?
) : (String, DeliveryModel?) -> Unit {

    override operator fun invoke(tag: String, model: DeliveryModel?) {
        Log.d("card_click", "delivery item loop")
        onItemClick(tag, item)
    }
}
