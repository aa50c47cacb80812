package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * The corrected location of one delivery, for `POST cd_partner/update_location`.
 */
data class UpdateLocationRequest(
    @SerializedName("delivery_id") val deliveryId: Long,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
