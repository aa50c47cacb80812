/*
 * Renders one row of a lazy cash delivery list. The lazy list passes a row index, which picks the
 * item from the bound list, and CashDeliveryItem draws it with the shared view model, color and
 * modifier.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.search.CashDeliveryItem

internal class CashDeliveryItemsContent(
    private val items: List<CashDeliveryWithCustomer>,
    private val viewModel: HomeVM,
    private val color: Color,
    private val modifier: Modifier,
    private val onItemClick: (String, CashDeliveryWithCustomer?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        CashDeliveryItem(
            viewModel = viewModel,
            item = items[index],
            color = color,
            modifier = modifier,
            onItemClick = { tag, customer -> onItemClick(tag, customer) },
        )
    }
}
