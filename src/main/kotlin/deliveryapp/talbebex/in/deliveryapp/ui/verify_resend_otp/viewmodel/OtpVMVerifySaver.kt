/*
 * Saves the data of a successful verify-OTP response. It passes the response data to vm.sync, then
 * writes two login timestamps, the emergency-contact flag, the regular and instant centre ids and
 * an instant tag flag into vm.preference. A missing body or field is written as an empty string or
 * false rather than skipped, so every call overwrites each key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import android.os.SystemClock
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.CORRECT_LOGIN_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_IDS
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_EMERGENCY_CONTACT_AVL
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LOS_ENABLED_ON_INSTANT
import deliveryapp.talbebex.`in`.deliveryapp.utils.REGULAR_CENTER_IDS
import deliveryapp.talbebex.`in`.deliveryapp.utils.SYSTEM_LOGIN_AT

internal class OtpVMVerifySaver(
    private val result: Result<VerifyResponseModel>,
    private val vm: OtpVM,
) {
    internal suspend operator fun invoke() {
        val responseData = (result as Result.Success).data.data
        vm.sync.insertIssueCategory(responseData)
        // Both clocks are stored as strings. The first is wall-clock milliseconds. The second is
        // milliseconds since boot from elapsedRealtime, which does not move when the device clock
        // is changed.
        vm.preference.putPreference(CORRECT_LOGIN_TIME, System.currentTimeMillis().toString())
        vm.preference.putPreference(SYSTEM_LOGIN_AT, SystemClock.elapsedRealtime().toString())
        vm.preference.putPreference(IS_EMERGENCY_CONTACT_AVL, responseData?.emr_contact ?: false)
        // Stays empty when centre_details is null. Otherwise each entry goes through
        // CentreIdFormatter and the results are joined with commas, so two entries give "a,b".
        var ids = ""
        responseData?.centre_details?.let { centreDetails ->
            ids = centreDetails.joinToString(",", transform = CentreIdFormatter)
        }
        var instantIds = ""
        responseData?.instant_centre_details?.let {
            instantIds = it.id.toString()
        }
        vm.preference.putPreference(INSTANT_CENTER_IDS, instantIds)
        vm.preference.putPreference(REGULAR_CENTER_IDS, ids)
        var tags = ""
        responseData?.instant_centre_details?.tags?.let { tags = it }
        // This is a plain substring check, so tags "12225" also match, and null tags give false.
        vm.preference.putPreference(IS_LOS_ENABLED_ON_INSTANT, tags.contains("2225"))
    }
}
