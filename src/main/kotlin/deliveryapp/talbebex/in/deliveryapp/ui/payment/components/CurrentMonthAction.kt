/*
 * Builds a click handler that redirects with the "current_month" key, then hides the bottom sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
fun currentMonthAction(
    reDirect: (String) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
): () -> Unit {
    return {
        reDirect("current_month")
        // The hide is launched, not awaited, so the handler returns before the sheet finishes
        // hiding.
        coroutineScope.launch { hideConversationSheetAfterCurrentMonth(sheetState) }
    }
}
