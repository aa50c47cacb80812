package deliveryapp.talbebex.`25`

/**
 * The snake_case property names are sent as the JSON keys.
 */
data class AadhaarOTPRequest(
    val aadhaar_number: String,
    val consent: String,
)
