/*
 * Holds the arguments for the not-delivered bottom sheet in an object, so that calling it from a
 * composable draws that sheet with the captured arguments.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

/**
 * Adapts CustomerMarkNotDeliveredBottomSheet to the enter-OTP sheet. onItemClick is passed through
 * unchanged, so the caller keeps all action handling.
 */
class EnterOtpSheetContent(
    private val viewModel: NdVM,
    private val otpBottomSheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val onItemClick: (String) -> Unit,
) {

    /**
     * As an operator, this lets a caller write content() inside composition, and it may only be
     * called from a composable.
     */
    @Composable
    operator fun invoke() {
        // Reads deliveryModel from the view model on each call rather than keeping it in the
        // constructor.
        CustomerMarkNotDeliveredBottomSheet(
            viewModel = viewModel,
            sheetState = otpBottomSheetState,
            keyboardController = keyboardController,
            deliveryModel = viewModel.deliveryModel,
            onItemClick = onItemClick
        )
    }
}
