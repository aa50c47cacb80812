package deliveryapp.talbebex.`2`

import com.google.gson.GsonBuilder

object WorldTimeGsonConfig : (GsonBuilder) -> Unit {
    override fun invoke(builder: GsonBuilder) {
        builder.setPrettyPrinting()
        // Characters such as < and & stay unescaped in serialized JSON.
        builder.disableHtmlEscaping()
    }
}
