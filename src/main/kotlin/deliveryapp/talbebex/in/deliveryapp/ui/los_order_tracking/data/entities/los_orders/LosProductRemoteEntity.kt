package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

/**
 * One packed product of an LOS order as Gson parses it; a missing key gives null.
 */
data class LosProductRemoteEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("scan_required")
    val scanRequired: Boolean? = null,
    @SerializedName("is_fnv")
    val isFnv: Boolean? = null,
    @SerializedName("barcode")
    val barcode: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null
)
