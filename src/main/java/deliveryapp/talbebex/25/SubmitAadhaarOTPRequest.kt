package deliveryapp.talbebex.`25`

data class SubmitAadhaarOTPRequest(
    val otp: Long,
    val include_xml: Boolean,
    val share_code: String
)
