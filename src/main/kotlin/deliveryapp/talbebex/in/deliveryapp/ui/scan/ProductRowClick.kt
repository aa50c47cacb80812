/*
 * Handles a click on a product row. For a row that still needs scanning, it stores the matching
 * product in viewModel.productToScan. It then opens the bottom sheet in a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductRowClick(
    private val isScanned: Boolean,
    private val isScanRequired: Boolean,
    private val viewModel: ScanProductVM,
    private val coroutineScope: CoroutineScope,
    private val product: DairyProduct,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // A row that is already scanned, or needs no scan, ignores the click and leaves both the
        // selection and the sheet unchanged.
        if (isScanned || !isScanRequired) return
        // Pick this product only if it still has something left to scan
        viewModel.productToScan.value =
            viewModel.dairyProductList.value
                .filter { it.type == 4 || it.type == 5 }
                .filter { (it.type == 4 && !it.isScanned) || (it.type == 5 && it.containerList?.any { it.containersNameStatusList.any { !it.isScanned } } == true) }
                .find { it.id == product.id }
        // show() is a suspend call, so it needs the coroutine; it runs after productToScan has
        // been set.
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
