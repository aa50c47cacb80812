package deliveryapp.talbebex.`in`.deliveryapp.data.network

import com.cd.utility.localstorage.PreferenceDataStore
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.context.GlobalContext

/**
 * Sends the partner's Bearer token with requests to the app's own backends that carry no
 * Authorization header yet; third-party hosts never receive it.
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION) != null || request.url.host in THIRD_PARTY_HOSTS)
            return chain.proceed(request)
        // The preference store comes from Koin; before Koin starts the request goes out as it is.
        val preference = GlobalContext.getOrNull()?.getOrNull<PreferenceDataStore>()
            ?: return chain.proceed(request)
        val token = runBlocking { fetchToken(preference) }
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header(AUTHORIZATION, "Bearer $token").build()
        )
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
        val THIRD_PARTY_HOSTS = setOf("api.gridlines.io", "api.juspay.in", "worldtimeapi.org")
    }
}
