/*
 * Maps each state of a toggle request onto the view model's toggle state and instant-related
 * preferences. Loading posts a LOADING state. Both kinds of failure clear the instant active and
 * partner flags and post an ERROR. Success stores the allocable flag, reloads the first-time value
 * from preferences and posts SUCCESS with the raw JSON. Because postValue delivers asynchronously,
 * observers may see the new state only after the preference writes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import com.google.gson.JsonObject

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_ACTIVE
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PARTNER

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

internal class ToggleDataCollector(
    private val vm: OtpVM
) : FlowCollector<Result<JsonObject>> {

    override suspend fun emit(value: Result<JsonObject>) {
        when (value) {

            is Result.Loading -> {
                vm._toggleState.postValue(
                    BaseState(loadingState = LoadingState.LOADING)
                )
            }

            is Result.NetworkError -> {
                // Failures reset both instant flags to false, so a true value from an earlier call
                // does not outlive a failed refresh.
                vm.preference.putPreference(IS_INSTANT_ACTIVE, false)
                vm.preference.putPreference(IS_INSTANT_PARTNER, false)
                vm._toggleState.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        error = "Some error occurred"
                    )
                )
            }

            is Result.Error -> {
                vm.preference.putPreference(IS_INSTANT_ACTIVE, false)
                vm.preference.putPreference(IS_INSTANT_PARTNER, false)
                vm._toggleState.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        error = value.detail
                    )
                )
            }

            is Result.Success -> {
                val response = JSONObject(value.data.toString())

                if (!value.data.isJsonNull) {

                    // The payload must hold a boolean allocable field, because getBoolean throws
                    // otherwise. IS_INSTANT_PARTNER is left unchanged on this path.
                    response.getBoolean("allocable").run {
                        vm.preference.putPreference(IS_INSTANT_ACTIVE, this)
                        // Falls back to true when IS_FIRST_TIME has not been stored.
                        vm.isFirstTimeUser.value =
                            vm.preference.getFirstPreference(IS_FIRST_TIME, true)

                        vm._toggleState.postValue(
                            BaseState(
                                loadingState = LoadingState.SUCCESS,
                                data = value.data
                            )
                        )
                    }
                }
            }
        }
    }
}
