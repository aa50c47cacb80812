/*
 * Sets Ktor logging to record everything, including headers and bodies.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

internal val JuspayPaymentUrlLogging: LoggingConfig.() -> Unit = {
    level = LogLevel.ALL
}
