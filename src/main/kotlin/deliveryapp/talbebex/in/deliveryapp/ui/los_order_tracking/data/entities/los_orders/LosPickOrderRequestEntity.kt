/*
 * Gson writes the ids under order_ids; the list can be reassigned after construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

class LosPickOrderRequestEntity(
    @SerializedName("order_ids")
    var orderIdList: List<Long>
)
