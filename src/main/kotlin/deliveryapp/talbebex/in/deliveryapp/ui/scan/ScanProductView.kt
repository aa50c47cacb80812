/*
 * Lays out the scan screen and its product rows from ScanProductVM state. The camera preview
 * reports codes through callback. The message after each scan is styled by isSuccessBarcode, and a
 * counter shows scanned over total. The list shows the scannable rows, under a header only when
 * there are any, and then the non-scannable rows. A row still to scan hands itself to
 * ProductRowClick, which stores it in productToScan and shows the sheet. The bottom bar shows
 * Update only while isUpdateButtonVisible holds.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cd.qrscanner.scanner.CameraScan
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Red
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

/** The scan screen: the camera, the last scan's message, the count scanned and the products (scannable first). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScanProductView(deliveryModel: DeliveryModel, sheetState: ModalBottomSheetState, isProductScanned: Boolean, products: List<Products>,
                    viewModel: ScanProductVM, callback: CameraScan.OnScanResultCallback<List<String>>,
                    previewView: (PreviewView) -> CameraScan<List<String>>, onCameraToggleClick: (Boolean) -> Unit, onBackClick: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        // Shows the customer's name, or empty text when the delivery has no customer.
        Row { IconButton(onBackClick, content = ComposableSingletonsScanProductScreenKt.clearIcon); Text_Poppins_SemiBold_16dp_Black(deliveryModel.customer?.name ?: "") }
        CameraPreview(Modifier.fillMaxWidth().height(200.dp), callback = callback, view = previewView)
        // The same message uses the 14dp black style after a successful scan and the 12dp red
        // style otherwise.
        if (viewModel.isSuccessBarcode.value) Text_Poppins_SemiBold_14dp_Black(viewModel.txtBarcodeValue.value) else Text_Poppins_SemiBold_12dp_Red(viewModel.txtBarcodeValue.value)
        Text_Poppins_Medium_14dp_Black(viewModel.txtBarcodeProduct.value)
        // Reading intValue makes the counter recompose when either count changes; for example, 3
        // scanned of 5 shows "Scanned 3/5".
        Text_Poppins_SemiBold_14dp_Black("Scanned ${viewModel.dairyProductScannedQty.intValue}/${viewModel.dairyProductTotalQty.intValue}")
        val dairy = viewModel.dairyProductList.value
        val scannable = viewModel.scannableDairyList.value
        val nonScannable = viewModel.nonScannableDairyList.value
        // The rows read the products' counts, which are no state: each counted scan flips isProductScanned and redraws them.
        key(isProductScanned) {
            LazyColumn {
                if (scannable.isNotEmpty()) item(content = ComposableSingletonsScanProductScreenKt.scannableProductsHeader)
                // contentType lets the lazy list reuse a row's composition only for an item of the
                // same type.
                items(scannable.size, contentType = ScanItemContentType(scannable)) { ScanItemContent(scannable, dairy, sheetState, viewModel, scannable, nonScannable)(this, it) }
                // NonScannableNullContentType returns null for every item, so all non-scannable
                // rows share one content type.
                items(nonScannable.size, contentType = NonScannableItemContentType(NonScannableNullContentType, nonScannable)) {
                    NonScannableItemContent(nonScannable, dairy, sheetState, viewModel)(this, it)
                }
            }
        }
    }
}

/** One product (or one FNV/frozen container) with the count scanned; a row still to scan opens the manual scan sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductRow(product: DairyProduct, products: List<DairyProduct>, isScannable: Boolean, sheetState: ModalBottomSheetState, viewModel: ScanProductVM) {
    // Rebuilt on each composition from the row's current values. It opens the sheet only for an
    // unscanned row that is in the scannable list and is of type 4 or 5.
    val onClick = ProductRowClick(product.isScanned, isScannable && (product.type == 4 || product.type == 5), viewModel, rememberCoroutineScope(), product, sheetState)
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(12.dp)) {
            // A product with no name falls back to its first container's details, or to empty
            // text.
            Column(Modifier.weight(1f)) { Text_Poppins_Medium_14dp_Black(product.name.ifEmpty { product.containerList?.firstOrNull()?.containersDetail ?: "" }) }
            // Type 5 sums over all its containers. For example, one container with 2 of 3 entries
            // scanned and another with 1 of 2 shows 3/5. Other types show scannedQty over qty.
            if (product.type == 5) Text_Poppins_SemiBold_14dp_Black("${product.containerList.orEmpty().sumOf { c -> c.containersNameStatusList.count { it.isScanned } }}/${product.containerList.orEmpty().sumOf { it.containersNameStatusList.size }}")
            else Text_Poppins_SemiBold_14dp_Black("${product.scannedQty}/${product.qty}")
        }
    }
}

@Composable
fun ProductScanTypeHeader(title: String) = Text_Poppins_SemiBold_16dp_Black(title)

/** Update, once every product that needs a scan is scanned. */
@Composable
fun ScanProductBottomBar(modifier: Modifier, viewModel: ScanProductVM, onAction: (String) -> Unit) {
    // When the flag is false nothing is emitted, so the bar takes no space.
    if (viewModel.isUpdateButtonVisible.value) Button(ScanProductUpdateClick(viewModel, onAction), modifier.fillMaxWidth().padding(16.dp), content = ComposableSingletonsScanProductScreenKt.updateButtonText)
}
