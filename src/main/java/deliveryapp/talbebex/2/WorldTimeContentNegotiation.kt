package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.gson.gson

object WorldTimeContentNegotiation : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        // Registers Gson for JSON bodies, using the pretty-printing, non-escaping builder
        // settings.
        config.gson(block = WorldTimeGsonConfig)
    }
}
