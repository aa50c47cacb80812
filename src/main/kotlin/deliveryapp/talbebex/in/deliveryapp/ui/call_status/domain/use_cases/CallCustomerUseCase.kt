/*
 * Turns a click-to-call request into a flow of BaseState values for the UI by running the
 * repository call through safeApi and re-emitting each Result it yields as a loading, error or
 * success state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CallCustomerUseCase : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a RemoteRepository binding must be registered
     * before invoke runs.
     */
    private val client: RemoteRepository by inject()

    /**
     * The returned flow is cold: nothing is requested until it is collected, and each new
     * collection repeats the call.
     */
    operator fun invoke(callRequest: ClickToCallRequest): Flow<BaseState<ClickToCallResponse>> =
        flow {
            // Any Result type other than the four handled below falls to the empty else branch and
            // emits nothing.
            safeApi { client.callNow(callRequest) }
                .collect { state ->
                when (state) {
                    is Result.Loading-> {
                        emit(BaseState<ClickToCallResponse>(LoadingState.LOADING))
                    }

                    is Result.Error -> {
                        // The error's detail text is passed to the UI unchanged.
                        emit(
                            BaseState<ClickToCallResponse>(LoadingState.ERROR, state.detail)
                        )
                    }

                    is Result.NetworkError -> {
                        // Network failures carry no detail, so a generic localized message is
                        // shown instead.
                        emit(
                            BaseState<ClickToCallResponse>(
                                LoadingState.ERROR,
                                Utility.getString(R.string.something_went_wrong)
                            )
                        )
                    }

                    is Result.Success -> {
                        emit(BaseState<ClickToCallResponse>(LoadingState.SUCCESS, data = state.data))
                    }

                    else -> {
                    }
                }
            }
        }
}
