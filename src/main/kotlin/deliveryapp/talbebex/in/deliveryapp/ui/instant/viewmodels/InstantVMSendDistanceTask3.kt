/*
 * Maps each state of the distance-tracking request onto the view model's send-location state and
 * its busy flag. An instance is invoked with a scope and a Result. Loading only publishes LOADING.
 * Error, network error and success each clear isSendLocationApiHitting and then publish ERROR or
 * SUCCESS.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import android.content.Context

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse

import kotlinx.coroutines.CoroutineScope

/**
 * The context is read only for the network-error message, so when it is null that message is null
 * too.
 */
internal class InstantVMSendDistanceTask3(
    private val vm: InstantVM,
    private val context: Context?,
) : (CoroutineScope, Result<DistanceTrackResponse>) -> Unit {
    override fun invoke(
        scope: CoroutineScope,
        result: Result<DistanceTrackResponse>,
    ) {
        // Loading leaves isSendLocationApiHitting as it is, so the flag stays set until an error
        // or a success arrives.
        when (result) {
            is Result.Loading -> vm._sendLocationData.value = BaseState(LoadingState.LOADING)
            is Result.Error -> {
                vm.isSendLocationApiHitting = false
                vm._sendLocationData.value = BaseState(LoadingState.ERROR, result.detail)
            }
            is Result.NetworkError -> {
                vm.isSendLocationApiHitting = false
                vm._sendLocationData.value =
                    BaseState(
                        LoadingState.ERROR,
                        context?.getString(R.string.something_went_wrong),
                    )
            }
            is Result.Success -> {
                // A successful call can still carry error = true in its body. It is read here and
                // published as ERROR instead of SUCCESS.
                val error = result.data.error
                // Both lambdas passed to launchShared clear isSendLocationApiHitting, so the flag
                // is reset whichever of them runs.
                vm.launchShared(
                    {
                        vm.isSendLocationApiHitting = false
                        vm._sendLocationData.value =
                            BaseState(if (error) LoadingState.ERROR else LoadingState.SUCCESS)
                    },
                    { vm.isSendLocationApiHitting = false },
                )
            }
        }
    }
}
