/*
 * Holds refer-and-earn details in a state flow that starts as None, and loads them on request
 * through an injected use case, publishing loading first and then the mapped result. Callers read
 * the read-only flow, and only this class writes to it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import deliveryapp.talbebex.`in`.deliveryapp.base_new.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.use_cases.GetReferAndEarnDetailsUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.ReferAndEarnDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.mapToDataUiResponseStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReferAndEarnViewModel: BaseViewModel(), KoinComponent {

    private val _referAndEarnStateFlow =
        MutableStateFlow<DataUiResponseStatus<ReferAndEarnDetailsBean>>(DataUiResponseStatus.None())
    val referAndEarnStateFlow: StateFlow<DataUiResponseStatus<ReferAndEarnDetailsBean>> =
        _referAndEarnStateFlow.asStateFlow()

    fun getReferAndEarnData(businessType: Int) {
        // Set before the background work starts, so collectors see loading at once; overlapping
        // calls each write their own result, and the one that finishes last wins.
        _referAndEarnStateFlow.value = DataUiResponseStatus.loading()
        backgroundCall {
            val getReferAndEarnDetailsUseCase: GetReferAndEarnDetailsUseCase by inject()
            _referAndEarnStateFlow.value =
                getReferAndEarnDetailsUseCase.invoke(businessType).mapToDataUiResponseStatus()
        }
    }
}
