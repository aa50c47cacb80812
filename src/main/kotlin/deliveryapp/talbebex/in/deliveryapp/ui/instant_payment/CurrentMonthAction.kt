/*
 * Returns a callback that redirects with "current_month" at once, then launches the sheet hide in
 * the given scope without waiting for it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun currentMonthAction(
    reDirect: (String) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
): () -> Unit = {
    reDirect.invoke("current_month")
    coroutineScope.launch { sheetState.hide() }
}
