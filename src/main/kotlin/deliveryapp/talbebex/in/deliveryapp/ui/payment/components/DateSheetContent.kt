package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM

/**
 * Date sheet content
 *
 * Wraps DateBottomSheet in the sheet-content signature.
 * The current values of selectedDate, inTime and outTime are read
 * when the sheet content is composed.
 *
 * @param sheetState Modal bottom sheet state.
 * @param viewModel  PaymentVM.
 * @param selectedDate MutableState<String> shared with PaymentScreen.
 * @param inTime       MutableState<String> shared with PaymentScreen.
 * @param outTime      MutableState<String> shared with PaymentScreen.
 */
internal class DateSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: PaymentVM,
    private val selectedDate: MutableState<String>,
    private val inTime: MutableState<String>,
    private val outTime: MutableState<String>
) {

    @Composable
    fun Content() {
        // The states are read here rather than in the constructor, so Compose tracks these reads
        // and recomposes this content whenever PaymentScreen writes a new selectedDate, inTime or
        // outTime. DateBottomSheet gets plain strings and cannot write them back.
        DateBottomSheet(
            modalSheetState = sheetState,
            viewModel = viewModel,
            selectedDate = selectedDate.value,
            inTime = inTime.value,
            outTime = outTime.value
        )
    }
}
