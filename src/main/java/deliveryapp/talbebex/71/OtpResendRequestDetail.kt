package deliveryapp.talbebex.`71`

/**
 * Request payload for resending an OTP to a mobile number.
 */
data class OtpResendRequestDetail(
    var mobile: String,
    var via: Int
)
