/*
 * Hides the manual-scan bottom sheet by setting a shared Compose state to false, so composables
 * that read it recompose.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.compose.runtime.MutableState

internal class CloseManualScanSheet(
    private val showManualScanBottomSheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showManualScanBottomSheetState.value = false
    }
}
