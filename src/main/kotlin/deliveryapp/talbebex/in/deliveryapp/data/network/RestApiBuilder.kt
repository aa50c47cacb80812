/*
 * Builds one Ktor HttpClient per backend, each on its own OkHttp engine carrying AuthInterceptor
 * and, in testing environments, a Chucker inspector. All clients are created eagerly when
 * RestApiBuilder is constructed. Most clients take their plugin setup from named configuration
 * blocks, while JUSPAY_API is configured inline. getToken supplies the bearer token that
 * JUSPAY_API's default request adds, and it blocks until the stored token is read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import android.content.Context
import com.cd.utility.localstorage.PreferenceDataStore
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class RestApiBuilder(private val ctx: Context, private val preference: PreferenceDataStore) : ApiBuilder() {
    val api = HttpClient(
        engine = okhttpEngine()
    ) {
        install(Logging, apiLoggingConfig)
        // expectSuccess makes any non-2xx response throw a ResponseException instead of being
        // returned to the caller.
        expectSuccess = true
        install(ContentNegotiation, apiContentNegotiationConfig)
        install(HttpTimeout, apiTimeoutConfig)
        defaultRequest(apiDefaultRequest)
    }

    val rapidApi = HttpClient(
        engine = okhttpEngine(),
        block = {
            install(Logging, rapidApiLoggingConfig)
            expectSuccess = true
            install(ContentNegotiation, rapidApiContentNegotiationConfig)
            install(HttpTimeout, rapidApiTimeoutConfig)
            defaultRequest(rapidApiDefaultRequest)
        }
    )

    val JUSPAY_API = HttpClient(
        engine = okhttpEngine()
    ) {
        // INFO logs request and response lines only, not headers or bodies.
        install(Logging) { level = LogLevel.INFO }
        expectSuccess = true
        install(ContentNegotiation) {
            gson {
                setPrettyPrinting()
                disableHtmlEscaping()
            }
        }
        install(HttpTimeout) {
            // Request and connect phases may each take 30 s, while socketTimeoutMillis allows at
            // most 15 s between received packets.
            val timeOutPeriod = 30000L
            requestTimeoutMillis = timeOutPeriod
            connectTimeoutMillis = timeOutPeriod
            socketTimeoutMillis = 15000L
        }
        defaultRequest {
            url("https://sandbox.api.example")
            contentType(ContentType.Application.Json)
            // The block runs for every request, so the token is re-read each time; when it is
            // empty, none of the three headers is sent, not only Authorization.
            val token = getToken()
            if (token.isNotEmpty()) {
                headers {
                    // first header is to send authorization header
                    header("Authorization", "Bearer $token")

                    // second header is to send src header
                    header("x-source", "DB_APP")

                    // this header is to send the version number
                    header("x-app-version-name", "22.2")
                }
            }
        }
    }
    val gridlinesApi = HttpClient(
        engine = okhttpEngine(),
        block = gridlinesApiConfig
    )

    val downloadClient = HttpClient(
        engine = okhttpEngine(),
        block = downloadClientConfig
    )
    val worldTimeAPI = HttpClient(
        engine = okhttpEngine(),
        block = worldTimeApiConfig
    )
    val PAYTM_SERVER_URL = HttpClient(
        engine = okhttpEngine(),
        block = paytmServerUrlConfig
    )
    val JUSPAY_PAYMENT_URL = HttpClient(
        engine = okhttpEngine(),
        block = juspayPaymentUrlConfig
    )
    val localAPI = HttpClient(engine = okhttpEngine(), block = localApiConfig)

    /**
     * Each call builds a separate engine, so no two clients share an interceptor chain; Chucker is
     * placed ahead of AuthInterceptor only when isTestingEnv() is true.
     */
    private fun okhttpEngine() = OkHttp.create {
        if (FunctionHelper.isTestingEnv())
            addInterceptor(chuckerInterceptor())
        addInterceptor(AuthInterceptor())
    }

    /**
     * Captures up to 250000 bytes per body, redacts no headers, and leaves unread any response
     * bodies the app never consumes.
     */
    private fun chuckerInterceptor(): ChuckerInterceptor {
        return ChuckerInterceptor
            .Builder(ctx)
            .collector(ChuckerCollector(ctx))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    /**
     * runBlocking holds the calling thread until fetchToken finishes on Dispatchers.Default, then
     * returns its String result.
     */
    fun getToken(): String = runBlocking {
        withContext(Dispatchers.Default) {
            fetchToken(preference)
        }
    }
}
