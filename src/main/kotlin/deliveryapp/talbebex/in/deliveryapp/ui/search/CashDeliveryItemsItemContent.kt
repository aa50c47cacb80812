/*
 * Renders one cash delivery row in a lazy list: it holds the list, view model, styling, pager
 * state and click handler, and invoke passes the item at a given index to CashDeliveryItem,
 * sending the row's actions on to onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * The forwarding lambda is remembered with onItemClick as its key, so recompositions reuse the
 * same lambda until a different onItemClick is given.
 */
internal class CashDeliveryItemsItemContent(
    private val items: List<CashDeliveryWithCustomer>,
    private val viewModel: HomeVM,
    private val color: Color,
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val onItemClick: (String, CashDeliveryWithCustomer?) -> Unit
) {

    /**
     * Renders the item at index, so index must be valid for items.
     */
    @Composable
    fun invoke(itemsIndexedUi: LazyItemScope, index: Int) = CashDeliveryItem(
        viewModel,
        color,
        modifier,
        items[index],
        pagerState,
        remember(onItemClick) {
            { action: String, customer: CashDeliveryWithCustomer? -> onItemClick(action, customer) }
        }
    )
}
