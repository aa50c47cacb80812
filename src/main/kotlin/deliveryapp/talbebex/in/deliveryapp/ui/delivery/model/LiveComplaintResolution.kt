/*
 * Pairs one complaint id with its resolution remark, under the keys complaintId and remark.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

import com.google.gson.annotations.SerializedName

data class LiveComplaintResolution(
    @SerializedName("complaintId")
    val complaintId: Int,
    @SerializedName("remark")
    val remark: String
)
