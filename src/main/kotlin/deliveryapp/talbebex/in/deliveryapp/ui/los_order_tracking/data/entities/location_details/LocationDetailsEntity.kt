package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.location_details

import com.google.gson.annotations.SerializedName

/**
 * A location fix as the LOS delivery request sends it.
 */
data class LocationDetailsEntity(
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("gps_accuracy")
    val gpsAccuracy: Int
)
