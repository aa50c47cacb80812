/*
 * An immutable request body; Gson writes callerId, objectId and receiverId under snake_case keys,
 * and writes screen and date under their own names.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models

import com.google.gson.annotations.SerializedName

class MarkForceRequest (val screen: Int, @SerializedName("caller_id") val callerId: Int,
                        @SerializedName("object_id") val objectId: String,
                        @SerializedName("receiver_id") val receiverId: String,
                        val date: String)
