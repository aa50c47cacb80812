package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

/**
 * Body of `POST cd_partner/delivery_list/`: the slot and run to list, and the time of the last
 * sync so that only changes come back.
 */
data class DeliveryRequest(
    @SerializedName("time_slot") val timeSlot: Int,
    @SerializedName("delivery_run") val deliveryRun: Int,
    @SerializedName("last_updated_at") val lastUpdatedAt: Long? = null
)
