/*
 * Holds a mobile number and a via value for resending an OTP.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

data class OtpResendRequestDetail(
    var mobile: String,
    var via: Int
)
