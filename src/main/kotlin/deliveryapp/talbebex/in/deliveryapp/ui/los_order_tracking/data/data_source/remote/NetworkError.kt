package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote

/**
 * A failed network call as DataFunctionHelper reports it: the message to show and its code
 * (the HTTP status, or 2 to 4 for a call that threw).
 */
data class NetworkError(
    val errorMessage: String,
    val errorCode: Int
)
