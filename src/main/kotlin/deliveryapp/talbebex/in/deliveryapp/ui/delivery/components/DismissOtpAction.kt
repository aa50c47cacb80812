/*
 * Hides the OTP entry by clearing showEnterOtp, leaving the typed code and isOTPVerified
 * unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

internal class DismissOtpAction(
    private val viewModel: DeliveryDetailsVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showEnterOtp.value = false
    }
}
