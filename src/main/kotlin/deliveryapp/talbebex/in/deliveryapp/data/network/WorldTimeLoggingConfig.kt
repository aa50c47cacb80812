/*
 * Logging setup for the WorldTime client; LogLevel.ALL records request and response headers and
 * bodies.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

object WorldTimeLoggingConfig : (LoggingConfig) -> Unit {
    override fun invoke(config: LoggingConfig) {
        config.level = LogLevel.ALL
    }
}
