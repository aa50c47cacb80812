/*
 * Draws one row of a lazy product list and adds the spacing and header that split scannable from
 * non-scannable products. The lazy list calls invoke once per index. items must list the scannable
 * products first, since the split point is found by comparing the index with scannableDairyList's
 * size.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.annotation.ExperimentalCoilApi

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct

@OptIn(ExperimentalMaterialApi::class, ExperimentalCoilApi::class)
class ScanItemContent(
    private val items: List<Any?>,
    private val products: List<DairyProduct>,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: ScanProductVM,
    private val scannableDairyList: List<Any?>,
    private val nonScannableDairyList: List<Any?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Unchecked cast: every entry in items has to be a DairyProduct, or this line throws
        // ClassCastException.
        val item = items[index] as DairyProduct
        ProductRow(item, products, true, sheetState, viewModel)
        // After the last scannable item, start the non-scannable section with its header
        if (index == scannableDairyList.size - 1 && nonScannableDairyList.isNotEmpty()) {
            // For example, with 3 scannable and 2 non-scannable products, index 2 gets 20dp, the
            // header, then 20dp.
            Spacer(modifier = Modifier.height(20.dp))
            ProductScanTypeHeader(stringResource(id = R.string.non_scannable_products))
            Spacer(modifier = Modifier.height(20.dp))
        } else {
            // If scannableDairyList is empty, the boundary index is -1, so every row comes here
            // and no header is drawn.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

}
