/*
 * Converts the referral-details entity from the data layer into the bean the screens read.
 * Eligibility, message, code, referral counts and the centre list are copied as they are. The
 * earned amounts and the config's reward go through toInt, and the nested config is mapped only
 * when present.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.mappers

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities.ReferAndEarnDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.ReferAndEarnDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.ReferralConfigBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps the referral-details reply to its bean; amounts become whole rupees and a null reply gives
 * an empty bean.
 */
class ReferAndEarnEntityToBeanMapperImpl : IBaseMapper<ReferAndEarnDetailsEntity?, ReferAndEarnDetailsBean> {
    override fun mapData(data: ReferAndEarnDetailsEntity?): ReferAndEarnDetailsBean {
        // Returns a bean built from its own defaults, so callers never receive null.
        data ?: return ReferAndEarnDetailsBean()
        return ReferAndEarnDetailsBean(
            isEligibleForReferral = data.isEligibleForReferral,
            referralMessage = data.referralMessage,
            referralCode = data.referralCode,
            pendingReferrals = data.pendingReferrals,
            successfullReferrals = data.successfullReferrals,
            referralAmountEarned = data.referralAmountEarned?.toInt(),
            joiningAmountEarned = data.joiningAmountEarned?.toInt(),
            referralConfig = data.referralConfig?.let {
                // Null amounts stay null through the safe call instead of becoming 0; the
                // refer-and-earn screen shows 0 for them when drawing.
                ReferralConfigBean(
                    referralAmount = it.referralAmount?.toInt(),
                    validForCentresList = it.validForCentresList,
                    minAttendanceDays = it.minAttendanceDays,
                    minOrders = it.minOrders
                )
            }
        )
    }
}
