/*
 * Gson-mapped time slot with its number and name, plus a list of pending delivery counts for it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import com.google.gson.annotations.SerializedName

class PendingDeliveries(
    @SerializedName("time_slot")
    val timeSlot: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("pending_delivery_count")
    val pendingDeliveryCount: List<PendingDeliveryCount>
) {
}
