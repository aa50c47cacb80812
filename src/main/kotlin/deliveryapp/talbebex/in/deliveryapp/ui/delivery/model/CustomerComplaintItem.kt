/*
 * Gson maps one complaint entry into this class, and its JSON keys differ from the property names;
 * for example, "customer" fills customerId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

import com.google.gson.annotations.SerializedName

data class CustomerComplaintItem(

    @SerializedName("customer")
    val customerId: Long,

    @SerializedName("complaint_type")
    val complaintType: Int,

    @SerializedName("total_count")
    val totalCount: Int,

    @SerializedName("name")
    val name: String

)
