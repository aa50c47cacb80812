/*
 * Carries a user's refer-and-earn summary: eligibility, the code and message to share, referral
 * counts, amounts earned and the nested referral rules.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans

/**
 * Every field defaults to null, so a partly filled instance is valid and readers must handle each
 * missing value.
 */
data class ReferAndEarnDetailsBean(
    val isEligibleForReferral        : Boolean?             = null,
    val referralMessage              : String?              = null,
    val referralCode                 : String?              = null,
    val pendingReferrals             : Int?                 = null,
    val successfullReferrals         : Int?                 = null,
    val referralAmountEarned         : Int?                 = null,
    val joiningAmountEarned          : Int?                 = null,
    val referralConfig               : ReferralConfigBean? = null
)
