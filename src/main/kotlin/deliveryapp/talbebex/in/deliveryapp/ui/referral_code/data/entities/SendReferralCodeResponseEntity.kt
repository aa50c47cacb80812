/*
 * Response that Gson fills from the message and referral_id keys, with either field left null when
 * absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities

import com.google.gson.annotations.SerializedName

data class SendReferralCodeResponseEntity(
    @SerializedName("message") val message: String? = null,
    @SerializedName("referral_id") val referralId: Int? = null
)
