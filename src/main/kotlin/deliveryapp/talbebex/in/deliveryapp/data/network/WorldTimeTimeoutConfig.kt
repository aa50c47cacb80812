/*
 * Timeouts for the WorldTime client, in milliseconds: 30 seconds for requests and connects, 15
 * seconds between socket reads.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.HttpTimeoutConfig

object WorldTimeTimeoutConfig : (HttpTimeoutConfig) -> Unit {
    override fun invoke(config: HttpTimeoutConfig) {
        config.requestTimeoutMillis = 30000L
        config.connectTimeoutMillis = 30000L
        config.socketTimeoutMillis = 15000L
    }
}
