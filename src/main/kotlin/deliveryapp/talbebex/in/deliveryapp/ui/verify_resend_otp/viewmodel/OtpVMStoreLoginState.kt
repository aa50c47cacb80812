/*
 * Stores whether the user is first-time, then hides the loader.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

internal fun applyLoginState(
    vm: OtpVM,
    isFirstTime: Boolean
) {
    vm.isFirstTimeUser.value = isFirstTime
    vm.isShowLoader.value = false
}
