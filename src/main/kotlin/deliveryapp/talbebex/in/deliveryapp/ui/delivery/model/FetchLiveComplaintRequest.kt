/*
 * Request body for live complaints, where maxComplaintId is 0 unless the caller passes one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

import com.google.gson.annotations.SerializedName

data class FetchLiveComplaintRequest(

    @SerializedName("time_slot")
    val timeSlot: Int,

    @SerializedName("max_complaint_id")
    val maxComplaintId: Int = 0

)
