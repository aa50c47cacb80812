/*
 * Holds the remark text for one complaint type id, and the remarks may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

import com.google.gson.annotations.SerializedName

data class ResolutionRemarksResponse (

    @SerializedName("complaint_type_id")
    val complaintTypeId: Int,

    @SerializedName("remarks")
    val remarks : String?


)
