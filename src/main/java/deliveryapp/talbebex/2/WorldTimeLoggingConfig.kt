package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

object WorldTimeLoggingConfig : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        // ALL logs headers and bodies of every request and response.
        config.level = LogLevel.ALL
    }
}
