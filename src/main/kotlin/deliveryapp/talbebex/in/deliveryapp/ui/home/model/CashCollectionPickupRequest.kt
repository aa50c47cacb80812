/*
 * Gson maps these to snake_case keys; it carries two non-null lists of object ids and an update
 * time.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

class CashCollectionPickupRequest(
    @SerializedName("object_ids") val objectIds: List<Long>,
    @SerializedName("last_updated_object_ids") val lastUpdatedObjectIds: List<Long>,
    @SerializedName("update_time") val updateTime: Long
)
