/*
 * Carries a required access token plus a nullable role and payload.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

data class VerifyResponseModel(
    var access_token: String,
    var role: String?,
    var data: VerifyResponse?

)
