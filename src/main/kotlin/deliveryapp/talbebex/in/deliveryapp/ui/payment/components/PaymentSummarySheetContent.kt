package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM

/**
 * Payment-summary sheet content
 *
 * Wraps PaymentSummaryBottomSheet in the sheet-content signature.
 *
 * @param sheetState Modal bottom sheet state.
 * @param viewModel  PaymentVM.
 */
internal class PaymentSummarySheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: PaymentVM
) {

    @Composable
    fun Content() {
        // This wrapper keeps no state of its own: the ModalBottomSheetState and PaymentVM given at
        // construction are passed through unchanged on every composition.
        PaymentSummaryBottomSheet(
            modalSheetState = sheetState,
            viewModel = viewModel
        )
    }
}
