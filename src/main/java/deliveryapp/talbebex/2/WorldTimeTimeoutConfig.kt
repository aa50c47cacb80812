package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.HttpTimeout

object WorldTimeTimeoutConfig : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = 30000L
        config.connectTimeoutMillis = 30000L
        // Socket timeout limits idle time between packets; request timeout limits the whole call.
        config.socketTimeoutMillis = 15000L
    }
}
