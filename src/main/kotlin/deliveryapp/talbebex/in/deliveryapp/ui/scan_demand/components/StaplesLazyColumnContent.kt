/*
 * Fills a lazy list with one ProductItem row per entry of the view model's
 * staplesAndPulesProductList. Each entry is cast to InventoryProducts, and every row except the
 * last gets a divider.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandViewModel

internal class StaplesLazyColumnContent(
    private val viewModel: ScanDemandViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The size is re-read for each row. With four entries, indices 0 to 2 get a divider and
        // index 3 does not.
        lazyColumn.itemsIndexed(
            items = viewModel.staplesAndPulesProductList
        ) { index, stapleProduct ->
            ProductItem(
                product = stapleProduct as InventoryProducts,
                showDivider = index != viewModel.staplesAndPulesProductList.size - 1
            )
        }
    }
}
