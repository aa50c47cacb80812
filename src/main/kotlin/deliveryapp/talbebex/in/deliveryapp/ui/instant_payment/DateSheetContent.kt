/*
 * Renders the date bottom sheet when invoked, passing its sheet state, view model and the current
 * text of three mutable states.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DateSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: InstantPaymentVM,
    private val selectedDateState: MutableState<String>,
    private val inTimeState: MutableState<String>,
    private val outTimeState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        DateBottomSheet(
            sheetState = sheetState,
            viewModel = viewModel,
            selectedDate = selectedDateState.value,
            inTime = inTimeState.value,
            outTime = outTimeState.value
        )
    }
}
