/*
 * Suspending block that hides the given modal bottom sheet when it is called with a coroutine
 * scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class DateSheetHideBlock(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the hide animation ends, so the calling coroutine waits for the sheet to
        // close.
        sheetState.hide()
    }
}
