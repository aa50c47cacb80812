/*
 * Passes the fixed key "last_month" to the redirect callback, then starts closing the bottom
 * sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConversationLastMonthAction(
    private val reDirect: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        reDirect("last_month")
        // hide() suspends, so it runs in a launched coroutine and invoke returns before the sheet
        // has closed.
        coroutineScope.launch { sheetState.hide() }
    }
}
