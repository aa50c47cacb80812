/*
 * Carries a numeric OTP, a share code and an include_xml flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class SubmitAadhaarOTPRequest(
    val otp: Long,
    val include_xml: Boolean,
    val share_code: String
)
