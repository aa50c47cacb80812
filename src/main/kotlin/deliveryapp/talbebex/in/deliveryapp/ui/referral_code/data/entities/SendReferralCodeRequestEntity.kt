/*
 * Request body whose single nullable code Gson writes under the referral_code key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities

import com.google.gson.annotations.SerializedName

data class SendReferralCodeRequestEntity(@SerializedName("referral_code") val referralCode: String? = null)
