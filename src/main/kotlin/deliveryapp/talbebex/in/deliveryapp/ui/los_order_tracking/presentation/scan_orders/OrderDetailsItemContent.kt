/*
 * Renders the order-detail card for one index of a lazy row. The card's width comes from the
 * screen width supplied at construction, and its bean is read from the captured list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean

private class OrderDetailsItemContent(
    private val items: List<LosOrderResponseBean>,
    private val viewModel: LosScanOrdersViewModel,
    private val screenWidthDp: Int,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The width is 60% of screenWidthDp, so a 400 dp screen gives a 240 dp card. The index
        // must lie within items.
        OrderDetailItem(
            viewModel,
            items[index],
            Modifier.width((screenWidthDp.dp) * 0.6F)
        )
    }
}
