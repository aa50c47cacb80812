/*
 * Renders each inventory product as a ProductItem row in a lazy list, and is used wherever a
 * LazyListScope content lambda is expected.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts

/**
 * LazyColumn content lambda for products list.
 */
// Uses ProductItem from this same package
internal class ProductsLazyListContent(
    private val itemsList: List<InventoryProducts>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Every row except the last gets a divider: with three items, indices 0 and 1 show one and
        // index 2 does not.
        lazyColumn.itemsIndexed(itemsList) { index, item ->
            ProductItem(
                product = item,
                showDivider = index < itemsList.size - 1
            )
        }
    }
}
