package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.gson.gson

/**
 * Uses Gson for JSON, configured by JuspayPaymentUrlGsonBuilder.
 */
internal val JuspayPaymentUrlContentNegotiation: ContentNegotiation.Config.() -> Unit = {
    gson(block = JuspayPaymentUrlGsonBuilder)
}
