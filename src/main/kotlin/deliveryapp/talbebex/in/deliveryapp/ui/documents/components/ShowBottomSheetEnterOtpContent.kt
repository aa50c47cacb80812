/*
 * Holds the view model, OTP bottom sheet state and nullable keyboard controller, so invoking the
 * instance during composition renders GalleryBottomSheet with exactly those three values.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM

internal class ShowBottomSheetEnterOtpContent(
    private val viewModel: GalleryVM,
    private val otpBottomSheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?
) {
    @Composable
    operator fun invoke() {
        GalleryBottomSheet(
            viewModel, otpBottomSheetState, keyboardController
        )
    }
}
