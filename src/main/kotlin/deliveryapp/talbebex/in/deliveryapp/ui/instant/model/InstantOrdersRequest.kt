/*
 * Request body whose Gson annotations map an update timestamp and two lists of Long ids to
 * snake_case JSON keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantOrdersRequest  (
        @SerializedName("update_timestamp")
        val updateTimeStamp: Long,
        @SerializedName("object_ids")
        val objectIds: List<Long>,
        @SerializedName("last_updated_instant_ids")
        val lastUpdatedInstantIds: List<Long>

)
