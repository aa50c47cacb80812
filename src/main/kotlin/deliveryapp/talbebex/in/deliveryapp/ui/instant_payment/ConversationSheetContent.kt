/*
 * Holds a sheet state and view model so that invoking the object renders the conversation bottom
 * sheet with a callback wrapping that view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

class ConversationSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: InstantPaymentVM
) {
    @Composable
    operator fun invoke() {
        ConversationBottomSheet(
            sheetState = sheetState,
            callback = ConversationSheetCallback(viewModel)
        )
    }
}
