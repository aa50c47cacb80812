/*
 * Holds the reply to sending a referral code: a message and a referral id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans

/**
 * Both fields may be null.
 */
data class SendReferralCodeResponseBean(
    val message                      : String? = null,
    val referralId                            : Int? = null
)
