/*
 * Builds a click handler that launches toggleSheet in the given scope on each click, so
 * non-suspending click callbacks can drive the sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun onSheetToggleClick(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
): () -> Unit = {
    coroutineScope.launch { toggleSheet(sheetState) }
}
