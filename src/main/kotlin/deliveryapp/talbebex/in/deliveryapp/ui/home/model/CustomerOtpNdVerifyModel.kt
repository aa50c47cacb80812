package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

/**
 * Body of `POST cd_partner/otp/verify_customer/`: the id of the OTP sent to the customer, the OTP
 * typed in, and whether it confirms a delivery (false for a non-delivery).
 */
data class CustomerOtpNdVerifyModel(
    @SerializedName("id") val id: Int,
    @SerializedName("otp") val otp: String,
    @SerializedName("is_delivery") val isDelivery: Boolean
)
