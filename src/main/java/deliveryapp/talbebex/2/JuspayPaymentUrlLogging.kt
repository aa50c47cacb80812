package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

/**
 * Logs everything, including headers and full request and response bodies.
 */
internal val JuspayPaymentUrlLogging: Logging.Config.() -> Unit = {
    level = LogLevel.ALL
}
