/*
 * Builds the Ktor client setup for the world time service by installing logging, Gson content
 * negotiation and timeouts, then adding request defaults, with each step handed to its own
 * function object.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging

object WorldTimeClientConfig : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(plugin = Logging, configure = WorldTimeLoggingConfig)
        // Non-2xx responses throw instead of returning, so callers must catch failures rather than
        // check the status.
        config.expectSuccess = true
        config.install(plugin = ContentNegotiation, configure = WorldTimeContentNegotiation)
        config.install(plugin = HttpTimeout, configure = WorldTimeTimeoutConfig)
        // The base URL and JSON content type from these defaults apply to every request this
        // client builds.
        config.defaultRequest(block = WorldTimeDefaultRequest)
    }
}
