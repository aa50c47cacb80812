package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote

import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.AppPreferenceDataStoreImpl
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.getAccessToken
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson
import kotlinx.coroutines.runBlocking

/**
 * The Ktor clients of the clean-architecture repositories: [regularClient] for the delivery API
 * and [rapidClient] for the rapid (instant orders) API. Non-2xx replies are returned, not thrown,
 * since the repositories check the status themselves.
 */
class AppClientHelper(
    private val engine: HttpClientEngine,
    private val preferenceDataStore: AppPreferenceDataStoreImpl
) {
    val regularClient: HttpClient by lazy { createClient(REGULAR_BASE_URL) }

    val rapidClient: HttpClient by lazy { createClient(RAPID_BASE_URL) }

    private fun createClient(baseUrl: String) = HttpClient(engine) {
        install(Logging) { level = LogLevel.INFO }
        install(ContentNegotiation) { gson() }
        install(HttpTimeout) {
            requestTimeoutMillis = TIME_OUT_PERIOD
            connectTimeoutMillis = TIME_OUT_PERIOD
        }
        defaultRequest {
            url(baseUrl)
            contentType(ContentType.Application.Json)
            // Read on every request, so a token saved after login is used at once.
            val token = runBlocking { preferenceDataStore.getAccessToken() }
            if (token.isNotEmpty()) header("Authorization", "Bearer $token")
        }
    }

    private companion object {
        const val REGULAR_BASE_URL = "https://delivery.example/api/"
        const val RAPID_BASE_URL = "https://rapid.delivery.example/api/"
        const val TIME_OUT_PERIOD = 30000L
    }
}
