/*
 * Content negotiation setup for the WorldTime client, registering a Gson converter configured by
 * WorldTimeGsonConfig.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.gson.gson

object WorldTimeContentNegotiation : (ContentNegotiationConfig) -> Unit {
    override fun invoke(config: ContentNegotiationConfig) {
        config.gson(block = WorldTimeGsonConfig)
    }
}
