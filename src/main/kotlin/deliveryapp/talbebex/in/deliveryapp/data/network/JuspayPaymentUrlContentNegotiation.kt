/*
 * Registers Gson as the Ktor content converter, configured by the shared
 * JuspayPaymentUrlGsonBuilder block.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.gson.gson

internal val JuspayPaymentUrlContentNegotiation: ContentNegotiationConfig.() -> Unit = {
    gson(block = JuspayPaymentUrlGsonBuilder)
}
