/*
 * Gson builder settings for the WorldTime client: pretty-printed output, with HTML characters left
 * unescaped.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import com.google.gson.GsonBuilder

object WorldTimeGsonConfig : (GsonBuilder) -> Unit {
    override fun invoke(builder: GsonBuilder) {
        builder.setPrettyPrinting()
        builder.disableHtmlEscaping()
    }
}
