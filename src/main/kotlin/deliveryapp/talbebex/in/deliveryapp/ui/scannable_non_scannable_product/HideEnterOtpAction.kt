/*
 * Gives a no-argument action that clears the view model's showEnterOtp flag, for use as a
 * callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

class HideEnterOtpAction(private val viewModel: ScannableNonScannableProductVM) : () -> Unit {
    override fun invoke() { viewModel.showEnterOtp.value = false }
}
