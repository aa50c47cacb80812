package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.enter_referral_code

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import deliveryapp.talbebex.`in`.deliveryapp.base_new.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.use_cases.SendReferralCodeToServerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.SendReferralCodeResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.mapToDataUiResponseStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EnterReferralCodeViewModel : BaseViewModel(), KoinComponent {

    val enteredReferralCodeState: MutableState<String> = mutableStateOf("")

    private val _sendReferralCodeStateFlow =
        MutableStateFlow<DataUiResponseStatus<SendReferralCodeResponseBean>>(DataUiResponseStatus.None())
    val sendReferralCodeStateFlow: StateFlow<DataUiResponseStatus<SendReferralCodeResponseBean>> =
        _sendReferralCodeStateFlow.asStateFlow()

    fun sendReferralCode() {
        // Read before the background work starts, so the request uses the code as it stood at the
        // tap.
        val referralCode = enteredReferralCodeState.value
        // Set synchronously, so observers see loading before the request begins.
        _sendReferralCodeStateFlow.value = DataUiResponseStatus.loading()

        backgroundCall {
            val sendReferralCodeToServerUseCase: SendReferralCodeToServerUseCase by inject()
            val result = sendReferralCodeToServerUseCase(referralCode, "22.2")
            // Replaces the loading state with the mapped result of the call.
            _sendReferralCodeStateFlow.value = result.mapToDataUiResponseStatus()
        }
    }
}
