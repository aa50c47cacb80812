/*
 * Pairs a non-null Int id with an OTP string, both mutable; the response model's id is nullable,
 * so it needs a value before it can be used here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

class CustomerOtpVerifyModel(
    var id: Int,
   var otp: String
)
