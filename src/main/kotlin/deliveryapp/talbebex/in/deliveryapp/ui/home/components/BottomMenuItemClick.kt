/*
 * Handles a tap on a bottom menu entry. It records the tapped type and index on the shared HomeVM
 * and flags a tab change, then starts the sync that fits that tab.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.RefreshType

internal class BottomMenuItemClick(
    private val viewModel: HomeVM,
    private val item: BottomMenuContent,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.itemClick.value = item.type
        viewModel.selectedItem.intValue = index
        viewModel.isTabChanged.value = true
        // itemClick was just set to item.type, so this matches only a tap on the Done tab.
        if (viewModel.itemClick.value == "Done") {
            viewModel.getAllUpdatedDeliveries()
        }
        // Only the Cash tab syncs cash. Every other type, Done included, syncs deliveries, and
        // both are tagged as tap-triggered refreshes.
        if (item.type == "Cash") {
            Log.d("cash_sync", "loading cash from tap")
            viewModel.syncCash(RefreshType.TAP)
        } else {
            viewModel.syncDeliveries(RefreshType.TAP)
        }
        viewModel.syncLiveComplaints()
    }
}
