/*
 * Open action for the picked-order bottom sheet: sets its visibility state to true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import androidx.compose.runtime.MutableState

internal class PickedItemsOpenPickedSheet(
    private val showPickedBottomSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPickedBottomSheetState.value = true
    }
}
