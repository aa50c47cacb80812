package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson

/**
 * Base of the network layer: the plugin settings and base URLs that [RestApiBuilder] builds its
 * Ktor clients from.
 */
abstract class ApiBuilder {

    protected val apiLoggingConfig: LoggingConfig.() -> Unit = { level = LogLevel.INFO }

    protected val apiContentNegotiationConfig: ContentNegotiationConfig.() -> Unit = {
        gson {
            setPrettyPrinting()
            disableHtmlEscaping()
        }
    }

    // Same caps as JUSPAY_API: 30s for the request and the connect, 15s between packets.
    protected val apiTimeoutConfig: HttpTimeoutConfig.() -> Unit = {
        requestTimeoutMillis = TIME_OUT_PERIOD
        connectTimeoutMillis = TIME_OUT_PERIOD
        socketTimeoutMillis = SOCKET_TIME_OUT_PERIOD
    }

    /**
     * The delivery API; the Bearer token is read on every request, and an empty one sends no
     * Authorization header.
     */
    protected val RestApiBuilder.apiDefaultRequest: DefaultRequest.DefaultRequestBuilder.() -> Unit
        get() = {
            url(DELIVERY_API_URL)
            contentType(ContentType.Application.Json)
            val token = getToken()
            if (token.isNotEmpty()) header("Authorization", "Bearer $token")
        }

    protected val rapidApiLoggingConfig: LoggingConfig.() -> Unit = apiLoggingConfig
    protected val rapidApiContentNegotiationConfig: ContentNegotiationConfig.() -> Unit =
        apiContentNegotiationConfig
    protected val rapidApiTimeoutConfig: HttpTimeoutConfig.() -> Unit = apiTimeoutConfig
    protected val RestApiBuilder.rapidApiDefaultRequest: DefaultRequest.DefaultRequestBuilder.() -> Unit
        get() = RapidApiDefaultRequest(this)

    /**
     * Gridlines: the Aadhaar, PAN, driving-licence and bank-account checks.
     */
    protected val gridlinesApiConfig: HttpClientConfig<*>.() -> Unit = {
        install(Logging, apiLoggingConfig)
        expectSuccess = true
        install(ContentNegotiation, apiContentNegotiationConfig)
        install(HttpTimeout, apiTimeoutConfig)
        defaultRequest {
            url("https://api.gridlines.io")
            contentType(ContentType.Application.Json)
        }
    }

    /**
     * Fetches files by their full URL; the body is read raw by the caller, so no content
     * negotiation is installed.
     */
    protected val downloadClientConfig: HttpClientConfig<*>.() -> Unit = {
        install(Logging) { level = LogLevel.HEADERS }
        expectSuccess = true
        install(HttpTimeout, apiTimeoutConfig)
    }

    protected val worldTimeApiConfig: HttpClientConfig<*>.() -> Unit = {
        install(Logging, apiLoggingConfig)
        expectSuccess = true
        install(ContentNegotiation, apiContentNegotiationConfig)
        install(HttpTimeout, apiTimeoutConfig)
        defaultRequest {
            url("https://worldtimeapi.org")
            contentType(ContentType.Application.Json)
        }
    }

    /**
     * The Paytm wallet calls pass full URLs, so this client sets no base URL.
     */
    protected val paytmServerUrlConfig: HttpClientConfig<*>.() -> Unit = {
        install(Logging, apiLoggingConfig)
        expectSuccess = true
        install(ContentNegotiation, apiContentNegotiationConfig)
        install(HttpTimeout, apiTimeoutConfig)
        defaultRequest {
            contentType(ContentType.Application.Json)
        }
    }

    protected val juspayPaymentUrlConfig: HttpClientConfig<*>.() -> Unit = {
        install(Logging, apiLoggingConfig)
        expectSuccess = true
        install(ContentNegotiation, apiContentNegotiationConfig)
        install(HttpTimeout, apiTimeoutConfig)
        defaultRequest {
            url("https://api.juspay.in/")
        }
    }

    /**
     * A mock server on the developer's machine, used only by the *Test calls of RemoteRepository.
     */
    protected val localApiConfig: HttpClientConfig<*>.() -> Unit = {
        install(Logging, apiLoggingConfig)
        expectSuccess = true
        install(ContentNegotiation, apiContentNegotiationConfig)
        install(HttpTimeout, apiTimeoutConfig)
        defaultRequest {
            url(LOCAL_API_URL)
            contentType(ContentType.Application.Json)
        }
    }

    companion object {
        const val DELIVERY_API_URL = "https://delivery.example/api/"
        const val LOCAL_API_URL = "http://localhost:3000/"
        private const val TIME_OUT_PERIOD = 30000L
        private const val SOCKET_TIME_OUT_PERIOD = 15000L
    }
}
