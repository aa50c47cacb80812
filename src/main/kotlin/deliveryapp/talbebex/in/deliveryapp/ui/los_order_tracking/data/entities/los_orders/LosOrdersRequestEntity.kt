/*
 * Gson maps these three fields to update_timestamp, object_ids and last_updated_object_ids; none
 * is nullable or defaulted, so every value must be passed when the request is built.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

class LosOrdersRequestEntity(
    @SerializedName("update_timestamp")
    val updateTimeStamp: Long,
    @SerializedName("object_ids")
    val objectIdsList: List<Long>,
    @SerializedName("last_updated_object_ids")
    val lastUpdatedOrderIdsList: List<Long>
)
