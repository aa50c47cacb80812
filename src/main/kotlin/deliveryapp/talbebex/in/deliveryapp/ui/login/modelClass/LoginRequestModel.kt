/*
 * A mutable login request: mobile and timestamp are required, and app_code falls back to its
 * default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

data class LoginRequestModel(
    var mobile: String,
    var timestamp : Long,
    var app_code: String = "cd_partner_app",
)
