/*
 * Clears stored data whenever a logout is signalled and publishes the progress as a state flow for
 * the activity to observe. Nothing happens until listenToSessionManager is called. After that,
 * each logout emission sets the state to loading, waits, runs the clear use case and publishes its
 * mapped result.
 */
package deliveryapp.talbebex.`in`.deliveryapp.base_new

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.app_helper.ClearRoomAndPreferenceDataUseCase
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.mapToDataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.SessionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BaseActivityViewModel(
    private val clearRoomAndPreferenceDataUseCase: ClearRoomAndPreferenceDataUseCase
) : BaseViewModel() {

    var isClearDataResponseHandled = false

    private val _clearAllDataStateFlow: MutableStateFlow<DataUiResponseStatus<Unit>> =
        MutableStateFlow(DataUiResponseStatus.None())
    val clearAllDataStateFlow: StateFlow<DataUiResponseStatus<Unit>> =
        _clearAllDataStateFlow.asStateFlow()

    fun listenToSessionManager() {
        backgroundCall {
            // The collect call suspends for as long as viewModelScope lives, so logouts are
            // handled one after another and not in parallel.
            SessionManager.logoutFlow.collect {
                handleClearAllData()
            }
        }
    }

    private suspend fun handleClearAllData() {
        _clearAllDataStateFlow.value = DataUiResponseStatus.loading()
        // The loading state stays published for at least 1500 ms before the result replaces it.
        delay(1500)
        _clearAllDataStateFlow.value = clearRoomAndPreferenceDataUseCase.invoke().mapToDataUiResponseStatus()
    }
}
