/*
 * Turns sheet dismissal into a plain callback by launching the suspending hide on the given scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // hide() suspends while it animates, so invoke returns before the sheet is actually
        // hidden.
        coroutineScope.launch { sheetState.hide() }
    }
}
