package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

/**
 * The registered device; [registrationId] is the push token the server now holds.
 */
data class FcmTokenResponse(
    @SerializedName("registration_id") val registrationId: String? = null
)
