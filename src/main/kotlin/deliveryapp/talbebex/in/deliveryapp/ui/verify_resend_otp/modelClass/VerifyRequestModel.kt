/*
 * Pairs an id that can be changed with an otp string that cannot.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

data class VerifyRequestModel(var id: Int, val otp: String)
