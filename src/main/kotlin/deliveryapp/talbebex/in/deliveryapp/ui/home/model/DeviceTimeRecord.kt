/*
 * Takes the server's time at login, pairs it with the device's elapsed-since-boot clock, and saves
 * both to preferences so later time checks can use them. It also clears the reboot and app-started
 * flags and may raise the incorrect-time dialog flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.os.SystemClock

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.model.TimeResponse
import deliveryapp.talbebex.`in`.deliveryapp.utils.CORRECT_LOGIN_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_APP_STARTED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_REBOOT_COMPLETED
import deliveryapp.talbebex.`in`.deliveryapp.utils.SYSTEM_LOGIN_AT
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import kotlin.jvm.internal.Ref

/**
 * The three Ref.LongRef parameters act as outputs: their elements are overwritten here, and the
 * caller reads the new values.
 */
internal suspend fun HomeVM.recordDeviceTimeAtLogin(
    result: Result.Success<TimeResponse>,
    timeAtLogin: Ref.LongRef,
    elapsedTimeAtLogin: Ref.LongRef,
    calculatedCurrentTime: Ref.LongRef,
    currentElapsedTime: Long
) {
    timeAtLogin.element = result.data.currentTime
    elapsedTimeAtLogin.element = SystemClock.elapsedRealtime()
    // Server time shifted by the elapsed-clock difference between the two readings
    calculatedCurrentTime.element =
        timeAtLogin.element + (currentElapsedTime - elapsedTimeAtLogin.element)
    // Both values are stored as strings.
    preference.putPreference(SYSTEM_LOGIN_AT, elapsedTimeAtLogin.element.toString())
    preference.putPreference(CORRECT_LOGIN_TIME, timeAtLogin.element.toString())
    preference.putPreference(IS_REBOOT_COMPLETED, false)
    preference.putPreference(IS_APP_STARTED, false)
    // Shows the dialog only when the Utils check returns true; nothing here resets the flag.
    if (Utils.getIfDeviceTimeIsCorrect(calculatedCurrentTime.element)) {
        showIncorrectDeviceTimeDialog.value = true
    }
}
