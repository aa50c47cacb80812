/*
 * Holds server settings read by Gson. Every field is nullable and defaults to null, so keys
 * missing from the JSON stay null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

import com.google.gson.annotations.SerializedName

class ServerUrl (
    @SerializedName("env")
    var env:String? = null,
    @SerializedName("ds")
    var ds:String? = null,
    @SerializedName("cms")
    var cms:String? = null,
    @SerializedName("rapid_ds")
    var rapidDs:String? = null,
    @SerializedName("rapid_cms")
    var rapidCms:String? = null
)
