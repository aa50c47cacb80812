/*
 * Gson fills these three fields from the matching JSON keys, and each one defaults to null, so
 * callers must null-check before reading them.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

data class LosOrdersRemoteResponseEntity(
    @SerializedName("remove_object_ids")
    val removeObjectIdsList: List<Long>? = null,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: Long? = null,
    @SerializedName("data")
    val ordersList: List<LosOrdersResponseDetailsRemoteEntity>? = null
)
