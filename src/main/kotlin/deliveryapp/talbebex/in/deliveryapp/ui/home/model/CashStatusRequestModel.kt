package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

/**
 * Body of `POST cd_partner/update_cashstatus/{cashId}/{mobile}/`; the names are the server's keys.
 */
data class CashStatusRequestModel(
    val amount: String?,
    val bit: Boolean,
    val cashRecvd: Double,
    val payMode: String?,
    val paperNumber: String?,
    val remark: String?,
    val staffName: String?,
    val userName: String?,
    val co_ordinates: Location,
    val timestamp: String?,
    val joinOtp: Boolean
)
