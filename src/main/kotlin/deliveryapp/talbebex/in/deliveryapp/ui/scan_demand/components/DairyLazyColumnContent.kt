/*
 * Fills a lazy list with one ProductItem row per entry of the view model's milkAndMilkProductList.
 * Each entry is cast to InventoryProducts, and every row except the last gets a divider.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandViewModel

internal class DairyLazyColumnContent(
    private val viewModel: ScanDemandViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read again for its size on each row. With three entries, indices 0 and 1 get
        // a divider and index 2 does not.
        lazyColumn.itemsIndexed(
            items = viewModel.milkAndMilkProductList
        ) { index, dairyProduct ->
            ProductItem(
                product = dairyProduct as InventoryProducts,
                showDivider = index != viewModel.milkAndMilkProductList.size - 1
            )
        }
    }
}
