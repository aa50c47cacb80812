package deliveryapp.talbebex.`71`

/**
 * Only access_token is non-null; role and data may be absent.
 */
data class VerifyResponseModel(
    var access_token: String,
    var role: String?,
    var data: VerifyResponse?

)
