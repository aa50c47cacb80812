package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

/**
 * One cash pickup as the server lists it: the amount to collect and the customer to collect from.
 */
data class CashCollectionResponseModel(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("customer") val customer: CashCollectionCustomer? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("color_code") val colorCode: String? = null,
    @SerializedName("high_priority") val highPriority: Boolean? = null,
    @SerializedName("updated_at") val updatedAt: Long? = null
)
