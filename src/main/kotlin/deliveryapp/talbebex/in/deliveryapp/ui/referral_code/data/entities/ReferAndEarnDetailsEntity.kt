/*
 * Holds the refer-and-earn details read by Gson, filling each field from the snake_case key in its
 * annotation and mapping the nested "referral_configs" object to ReferralConfigEntity.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the response leaves its field null;
 * "eligible_to_refer" fills isEligibleForReferral.
 */
data class ReferAndEarnDetailsEntity(
    @SerializedName("eligible_to_refer")
    val isEligibleForReferral: Boolean? = null,
    @SerializedName("referral_message")
    val referralMessage: String? = null,
    @SerializedName("referral_code")
    val referralCode: String? = null,
    @SerializedName("pending_referral_count")
    val pendingReferrals: Int? = null,
    @SerializedName("successful_referral_count")
    val successfullReferrals: Int? = null,
    @SerializedName("referral_amount_earned")
    val referralAmountEarned: Double? = null,
    @SerializedName("joining_amount_earned")
    val joiningAmountEarned: Double? = null,
    @SerializedName("referral_configs")
    val referralConfig: ReferralConfigEntity? = null
)
