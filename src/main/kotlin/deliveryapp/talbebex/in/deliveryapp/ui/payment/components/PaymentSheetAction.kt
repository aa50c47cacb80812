/*
 * Builds a click handler that launches a coroutine to show the payment sheet if it is hidden, or
 * hide it if it is visible.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
fun paymentSheetAction(
    coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState
): () -> Unit {
    return {
        coroutineScope.launch { togglePaymentSheet(sheetState) }
    }

}
