package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor of the clean-architecture clients: fails fast with
 * [NoInternetConnectionException] when offline, and turns a 401 into
 * [UnauthorizedAccessException] so that DataFunctionHelper.parseError logs the user out.
 */
class AppNetworkInterceptorImpl(
    private val context: Context,
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(ConnectivityManager::class.java)
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) throw NoInternetConnectionException()
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            response.close()
            throw UnauthorizedAccessException()
        }
        return response
    }

    @Suppress("DEPRECATION")
    private fun isInternetAvailable(): Boolean {
        val manager = connectivityManager ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }
}
