package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM

/**
 * Conversation sheet content
 *
 * Wraps ConversationBottomSheet in the sheet-content signature.
 *
 * @param sheetState Modal bottom sheet state.
 * @param viewModel  PaymentVM.
 */
internal class ConversationSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: PaymentVM
) {

    @Composable
    fun Content() {
        // A new ConversationSheetCallback is built from viewModel on every recomposition of
        // Content, because nothing here is remembered between passes.
        ConversationBottomSheet(
            modalSheetState = sheetState,
            call = ConversationSheetCallback(viewModel = viewModel)
        )
    }
}
