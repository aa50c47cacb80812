/*
 * Pairs an Aadhaar number with a consent value, both as plain strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class AadhaarOTPRequest(
    val aadhaar_number: String,
    val consent: String,
)
