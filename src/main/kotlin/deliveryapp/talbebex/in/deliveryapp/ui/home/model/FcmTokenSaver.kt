/*
 * Collects token-registration results and stores the returned registration id in preferences on
 * success. Loading and both error kinds are dropped with no state change.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenResponse
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlinx.coroutines.flow.FlowCollector

internal class FcmTokenSaver(
    private val vm: HomeVM
) : FlowCollector<Result<FcmTokenResponse>> {
    override suspend fun emit(value: Result<FcmTokenResponse>) {
        when (value) {
            is Result.Loading -> Unit
            is Result.NetworkError -> Unit
            is Result.Error -> Unit
            is Result.Success -> {
                val response = value.data
                // A null registration id is saved as an empty string rather than being skipped.
                with(DataStoreHelper) { vm.preference.setFcmToken(response.registrationId ?: "") }
            }
        }
    }
}
