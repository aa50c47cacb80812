/*
 * Configures Gson to pretty-print JSON and leave HTML characters unescaped.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import com.google.gson.GsonBuilder

internal val JuspayPaymentUrlGsonBuilder: GsonBuilder.() -> Unit = {
    setPrettyPrinting()
    disableHtmlEscaping()
}
