/*
 * Closes the not-delivered sheet, then passes the stored picked item to onClick under the fixed
 * tag "OurSideReason".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

internal class PickedItemsOurSideReasonClick(
    private val onClick: (String, InstantModel) -> Unit,
    private val clickedPickedItem: MutableState<InstantModel?>,
    private val showNotDeliveredBottomSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Hides the sheet before reporting. clickedPickedItem must be non-null, or !! throws.
        showNotDeliveredBottomSheetState.value = false
        // Apart from the class name, this tag string is the only thing that differs from
        // PickedItemsCustomerReasonClick, which shares the same state and callback shape.
        onClick("OurSideReason", clickedPickedItem.value!!)
    }
}
