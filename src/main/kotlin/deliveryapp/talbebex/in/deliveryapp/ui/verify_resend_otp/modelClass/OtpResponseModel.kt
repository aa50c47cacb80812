/*
 * Holds one nullable details string, which stays reassignable because it is declared var.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

data class OtpResponseModel(var details: String?)
