/*
 * Holds a sheet state and view model so that invoking the object from a composable renders the
 * payment summary bottom sheet with both.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

class PaymentSummarySheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: InstantPaymentVM
) {
    @Composable
    operator fun invoke() {
        PaymentSummaryBottomSheet(
            sheetState = sheetState,
            viewModel = viewModel
        )
    }
}
