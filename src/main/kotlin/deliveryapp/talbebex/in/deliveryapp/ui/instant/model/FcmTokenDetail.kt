package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

/**
 * Registers this device's push token for the partner (`add_fcm_device`, rapid `register_device`).
 */
data class FcmTokenDetail(
    @SerializedName("name") val deliveryBoyName: String,
    @SerializedName("type") val type: String,
    @SerializedName("registration_id") val fcmToken: String,
    @SerializedName("device_id") val macAddress: String
)
