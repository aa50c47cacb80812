/*
 * Handles the customer-side choice in the not-delivered sheet for a picked order; instances act as
 * no-argument callbacks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean

internal class PickedItemsCustomerReasonAction(
    private val viewModel: LosOrdersViewModel,
    private val onNdClicked: (LosOrderResponseBean) -> Unit,
    private val clickedPickedItem: MutableState<LosOrderResponseBean>,
    private val showNotDeliveredBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showNotDeliveredBottomSheet.value = false
        // Stored before the callback runs, so it is already set when the callback is called.
        viewModel.selectedNotDeliveredReason = "CustomerReason"
        // The item is read at click time, not at construction time.
        onNdClicked(clickedPickedItem.value)
    }
}
