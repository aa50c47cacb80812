/*
 * Response body with ids to remove, a last-updated value and InstantResponseModelItem data; all
 * three are nullable, so callers must handle missing keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantOrdersResponse(
    @SerializedName("remove_object_ids")
     val removeObjectIds: List<Long>? = null,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: Long? = null,
    @SerializedName("data")
    val data: ArrayList<InstantResponseModelItem>? = null
)
