/*
 * Holds a server reply: an error flag that defaults to false, and detail kept as an unparsed
 * JsonElement that may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConcernResponseModel(
    @Expose
    @SerializedName("error") var error: Boolean = false,
    var detail: JsonElement? = null){


}
