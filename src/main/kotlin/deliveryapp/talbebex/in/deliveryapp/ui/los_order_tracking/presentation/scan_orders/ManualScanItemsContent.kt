/*
 * Builds lazy-list content with one row for each order in the view model's losOrdersList.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class ManualScanItemsContent(
    private val viewModel: LosScanOrdersViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        // Each row gets the shared view model and its own bean, so an empty list produces no rows.
        it.items(viewModel.losOrdersList) { bean ->
            ManualScanItem(viewModel, bean)
        }
    }
}
