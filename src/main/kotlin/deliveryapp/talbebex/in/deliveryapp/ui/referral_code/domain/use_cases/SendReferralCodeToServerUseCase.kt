/*
 * Domain entry point for submitting a referral code: the repository comes from Koin inside invoke,
 * and the code and app version are passed on exactly as given, with no trimming or empty check
 * here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.repositories.IReferAndEarnRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.SendReferralCodeResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the entered referral code with the app version; the repository's status is returned
 * unchanged.
 */
class SendReferralCodeToServerUseCase : KoinComponent {

    suspend operator fun invoke(
        referralCode: String,
        appVersion: String
    ): DataResponseStatus<SendReferralCodeResponseBean> {
        // Resolved lazily when the return line first reads it; the delegate is local, so each call
        // looks it up again.
        val iReferAndEarnRepository: IReferAndEarnRepository by inject()
        return iReferAndEarnRepository.sendReferralCodeToServer(referralCode, appVersion)
    }
}
