package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import androidx.activity.OnBackPressedCallback

import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM

internal class BackHandlerBackCallback(
    enabled: Boolean,
    private val viewModel: OtpVM,
) : OnBackPressedCallback(enabled) {

    // Back press toggles the custom dialog instead of leaving the screen
    override fun handleOnBackPressed() {
        val show = viewModel.showCustomDialog;
        // Each press flips the same state, so a second back press hides the dialog again.
        show.value = !show.value;
    }
}
