package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import com.google.gson.annotations.SerializedName

/**
 * One FNV package of the boy's inventory response: its code, box counts per container type and QR codes.
 */
data class PackageDetails(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("container_details") val containerDetails: List<ContainerDetails> = emptyList(),
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("insulated_bag_uid") val insulatedBagUid: String? = null,
    @SerializedName("box_taken_verified") val boxTakenVerified: Boolean? = null,
    @SerializedName("qr_codes") val qrCodes: List<String> = emptyList()
)
