/*
 * Domain entry point for loading refer-and-earn details: the repository is looked up through Koin
 * inside invoke, and the business type is passed straight to it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.repositories.IReferAndEarnRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.ReferAndEarnDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the refer-and-earn details for a business type; the repository's status is returned
 * unchanged.
 */
class GetReferAndEarnDetailsUseCase : KoinComponent {

    suspend operator fun invoke(businessType: Int): DataResponseStatus<ReferAndEarnDetailsBean> {
        // by inject() is lazy, so the lookup happens when the next line reads it, and again on
        // every invoke because the delegate is local.
        val iReferAndEarnRepository: IReferAndEarnRepository by inject()
        return iReferAndEarnRepository.getReferAndEarnDetails(businessType)
    }
}
