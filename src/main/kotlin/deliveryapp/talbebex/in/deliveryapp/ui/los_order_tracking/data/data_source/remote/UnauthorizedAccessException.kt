package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote

import java.io.IOException

/**
 * Thrown by [AppNetworkInterceptorImpl] when the server answers 401: the session has ended.
 */
class UnauthorizedAccessException : IOException("Unauthorized access")
