package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.ReferAndEarnDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.SendReferralCodeResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

/**
 * Refer-and-earn calls: the partner's referral details and sending a code someone referred them with.
 */
interface IReferAndEarnRepository {
    suspend fun getReferAndEarnDetails(businessType: Int): DataResponseStatus<ReferAndEarnDetailsBean>

    suspend fun sendReferralCodeToServer(
        referralCode: String, appVersion: String
    ): DataResponseStatus<SendReferralCodeResponseBean>
}
