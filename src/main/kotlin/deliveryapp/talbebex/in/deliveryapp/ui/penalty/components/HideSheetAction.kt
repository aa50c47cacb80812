/*
 * Suspending action that hides the given modal bottom sheet; the coroutine scope passed in is not
 * used.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetAction(private val sheetState: ModalBottomSheetState): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
