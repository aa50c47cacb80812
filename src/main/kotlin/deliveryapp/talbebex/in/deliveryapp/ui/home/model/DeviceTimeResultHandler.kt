/*
 * Passes a time-fetch result on to recordDeviceTimeAtLogin, handing over the same refs and elapsed
 * reading, and only for Success.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.model.TimeResponse

import kotlin.jvm.internal.Ref

/**
 * Only Success changes anything. Error, Loading and NetworkError leave the refs and preferences
 * untouched.
 */
internal fun HomeVM.handleDeviceTimeResult(
    result: Result<TimeResponse>,
    timeAtLogin: Ref.LongRef,
    elapsedTimeAtLogin: Ref.LongRef,
    calculatedCurrentTime: Ref.LongRef,
    currentElapsedTime: Long
) {
    when (result) {
        is Result.Success -> launchIO {
            // recordDeviceTimeAtLogin is suspend, so it runs inside the block given to launchIO,
            // and the refs get their values there rather than before this function returns.
            recordDeviceTimeAtLogin(
                result,
                timeAtLogin,
                elapsedTimeAtLogin,
                calculatedCurrentTime,
                currentElapsedTime
            )
        }
        is Result.Error -> {}
        is Result.Loading -> {}
        is Result.NetworkError -> {}
    }
}
