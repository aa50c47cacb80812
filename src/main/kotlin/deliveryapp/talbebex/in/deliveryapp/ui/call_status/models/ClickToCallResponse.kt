/*
 * A Gson-mapped reply with four nullable fields; two of them are read from snake_case JSON keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models

import com.google.gson.annotations.SerializedName

class ClickToCallResponse (
    @SerializedName("caller_status")
    var callerStatus: Boolean? = null,
    @SerializedName("shout_out")
    var shoutOut: Boolean? = null,
    var force: Boolean? = null,
    val detail: String? = null
)
