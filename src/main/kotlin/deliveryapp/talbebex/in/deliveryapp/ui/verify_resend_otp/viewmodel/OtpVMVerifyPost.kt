/*
 * Handles a verify-OTP result that must be a Result.Success. It picks the referral configuration
 * the view model keeps, then posts the response data as a SUCCESS state to vm._otpState.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.ReferralConfigs
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponseModel

internal class OtpVMVerifyPost(
    private val result: Result<VerifyResponseModel>,
    private val vm: OtpVM,
) {
    /**
     * The Unit parameter is unused. The function reads only the result and view model given at
     * construction.
     */
    internal operator fun invoke(it: Unit) {
        // The cast also smart-casts result, so the next lines read result.data without casting
        // again. A missing flag counts as false.
        val isEligibleForRefer = (result as Result.Success).data.data?.isEligibleForRefer ?: false
        val isFirstTimeLogin = result.data.data?.isFirstTimeLogin ?: false
        val referralConfigs = result.data.data?.referralConfigs
        // The config is kept only when both flags are true. If both are true and referralConfigs
        // is null, a default ReferralConfigs() is stored. If either flag is false, null is stored.
        vm.referralConfigData = if (isEligibleForRefer && isFirstTimeLogin) {
            referralConfigs ?: ReferralConfigs()
        } else {
            null
        }
        // postValue can be called off the main thread, and observers get the state on a later
        // main-thread pass.
        vm._otpState.postValue(
            BaseState(
                LoadingState.SUCCESS,
                null,
                result.data,
                null,
            )
        )
    }
}
