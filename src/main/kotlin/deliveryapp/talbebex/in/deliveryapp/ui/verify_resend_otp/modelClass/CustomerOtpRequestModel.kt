/*
 * Immutable holder pairing a mobile number string with a Long timestamp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

class CustomerOtpRequestModel(
	val mobile: String,
	val timestamp: Long
)
