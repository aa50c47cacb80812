package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote

import java.io.IOException

/**
 * Thrown by [AppNetworkInterceptorImpl] when the device has no usable network.
 */
class NoInternetConnectionException : IOException("No internet connection")
