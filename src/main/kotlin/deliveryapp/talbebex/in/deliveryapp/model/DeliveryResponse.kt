/*
 * Gson model for a deliveries payload: the current run, its delivery items, ids to remove and a
 * last-updated value, all nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class DeliveryResponse(

	@field:SerializedName("current_run")
	val currentRun: Int? = null,

	@field:SerializedName("deliveries")
	val deliveries: List<DeliveriesItem>? = null,

	@field:SerializedName("remove_object_ids")
	val removeObjectIds: List<Long>? = null,

	@field:SerializedName("last_updated_at")
	val lastUpdatedAt: Long? = null
)
