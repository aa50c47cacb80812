package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models

import com.google.gson.annotations.SerializedName

/**
 * Body of `POST cd_partner/click-to-call/`: the server bridges the caller to the receiver; the
 * fields are those of [CallStatusRequest].
 */
class ClickToCallRequest(
    @SerializedName("call_type") val callType: Int,
    val screen: Int,
    @SerializedName("caller_id") var callerId: Int,
    @SerializedName("object_id") var objectId: String,
    @SerializedName("receiver_id") var receiverId: String
)
