/*
 * Shows the run's demand and the QR that the centre scans. On first composition, and whenever the
 * loading flag changes, loadQrCodeBitmaps runs off the main thread with the density, a size of 280
 * dp in pixels, and the two bitmap states to fill. Both states start from a 1×1 placeholder, so
 * the screen can draw before the bitmaps arrive. Three lazy lists share the free height equally:
 * milk products, staples, and FNV together with frozen products. A button sends "ScanProduct", and
 * tapping the QR opens a dialog with the enlarged bitmap.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandViewModel
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The run's demand: the partner's QR for the centre (tap to enlarge), the dairy and staples to load,
 * and the way on to scan the FNV and frozen containers ("ScanProduct"); back sends "back_click".
 */
@Composable
fun ScanDemandScreen(viewModel: ScanDemandViewModel, onEvent: (String) -> Unit) {
    // Pixels per dp; 280 * density turns 280 dp into pixels, for example 840 at a density of 3.
    val density = LocalDensity.current.density
    // A 1×1 placeholder, so the image has a bitmap to show before the real QR is built.
    val qrCode = remember { mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565).asImageBitmap()) }
    val extendedQrCode = remember { mutableStateOf(qrCode.value) }
    val showExtended = remember { mutableStateOf(false) }
    // A change of isLoading cancels any build still running and starts a new one, which picks up
    // the qrCodeData set by the latest refresh.
    LaunchedEffect(viewModel.isLoading.value) {
        withContext(Dispatchers.Default) { loadQrCodeBitmaps(viewModel, density, 280 * density, qrCode, extendedQrCode) }
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text("Scan Demand") }, navigationIcon = {
            IconButton(onClick = BackClickAction(onEvent)) {
                Image(painterResource(R.drawable.ic_back_icon), contentDescription = "", modifier = Modifier.size(24.dp))
            }
        })
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // The whole QR column is the tap target for the enlarged dialog.
            Column(Modifier.align(Alignment.CenterHorizontally).clickable { showExtended.value = true }) { QrCodeImageContent(qrCode.value) }
            if (viewModel.isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            Text("Milk and milk products", fontWeight = FontWeight.Bold)
            // Each list gets weight 1, so the three split the height left after the fixed rows
            // equally.
            LazyColumn(Modifier.weight(1f), content = DairyLazyColumnContent(viewModel))
            Text("Staples and pulses", fontWeight = FontWeight.Bold)
            LazyColumn(Modifier.weight(1f), content = StaplesLazyColumnContent(viewModel))
            // fnvProductList and frozenProductList are plain ArrayLists joined here, so this list
            // shows their contents as of the last composition.
            LazyColumn(Modifier.weight(1f), content = ProductsLazyListContent(viewModel.fnvProductList + viewModel.frozenProductList))
            Button(onClick = { onEvent("ScanProduct") }, Modifier.fillMaxWidth()) { Text("Scan FNV and frozen") }
        }
    }
    // Dismissing the dialog, by back or by a tap outside, clears the flag, which removes the
    // dialog.
    if (showExtended.value) Dialog(onDismissRequest = QrCodeDismissAction { showExtended.value = false }) {
        Column(Modifier.background(Color.White).padding(16.dp)) { QrCodeImageContent(extendedQrCode.value) }
    }
}

/** One product of the demand: its name and what was ordered and taken, with a divider under all but the last. */
@Composable
fun ProductItem(product: InventoryProducts, showDivider: Boolean) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(product.name)
        Text(product.description)
        if (showDivider) Divider(Modifier.padding(top = 8.dp))
    }
}

/** The partner's QR ([ScanDemandViewModel.qrCodeData]) as a square of [size] pixels. */
fun getQrCode(viewModel: ScanDemandViewModel, size: Float): ImageBitmap =
    Bitmap.createScaledBitmap(Utility.showQR(viewModel.qrCodeData.ifEmpty { " " }), size.toInt(), size.toInt(), false).asImageBitmap()
