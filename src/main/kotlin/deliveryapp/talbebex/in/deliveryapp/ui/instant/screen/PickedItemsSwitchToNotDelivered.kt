/*
 * Moves from the picked-order bottom sheet to the not-delivered one by hiding the first and
 * showing the second.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import androidx.compose.runtime.MutableState

internal class PickedItemsSwitchToNotDelivered(
    private val showPickedBottomSheetState: MutableState<Boolean>,
    private val showNotDeliveredBottomSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPickedBottomSheetState.value = false
        showNotDeliveredBottomSheetState.value = true
    }
}
