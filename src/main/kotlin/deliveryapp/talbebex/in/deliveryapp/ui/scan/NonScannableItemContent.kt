/*
 * Renders one lazy-list row for a product that needs no scan, followed by an 8 dp spacer. The
 * entry at the given index is passed to ProductRow along with the full product list, the sheet
 * state and the view model. The itemScope argument is not used.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct

internal class NonScannableItemContent(
    private val items: List<Any?>,
    private val products: List<DairyProduct>,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: ScanProductVM,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The cast throws if the entry at index is not a DairyProduct, so items must hold only
        // DairyProduct values. The third argument is a constant false.
        ProductRow(
            items[index] as DairyProduct,
            products,
            false,
            sheetState,
            viewModel
        )
        Spacer(Modifier.height(8.dp))
    }
}
