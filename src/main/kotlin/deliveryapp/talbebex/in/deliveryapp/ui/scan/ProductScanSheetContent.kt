/*
 * Builds the manual-scan bottom sheet body from the product that a row click stored in the view
 * model's productToScan. On each composition it finds that product's first unscanned container
 * entry and shows the product name with Cancel and Confirm buttons. Both buttons launch their work
 * in a scope tied to this composition and hand on the sheet state. Confirm also passes the view
 * model, the delivery and the found entry. When productToScan is null, the name shows empty and
 * the entry is null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerNameStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The manual scan sheet: the product picked from the list, counted as scanned once the partner confirms. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductScanSheetContent(viewModel: ScanProductVM, deliveryModel: DeliveryModel, sheetState: ModalBottomSheetState) {
    // Remembered, so clicks launch into one scope across recompositions; that scope is cancelled
    // when the sheet content leaves composition.
    val scope = rememberCoroutineScope()
    val product = viewModel.productToScan.value
    // The product's first container still to scan, with its place among the containers.
    val containerToScanWithItsIndex = Ref.ObjectRef<Pair<Int, ContainerNameStatus>?>().apply {
        // The container lists are flattened, so the index counts across containers. For example,
        // with two containers of three entries each and the first three scanned, the pair is (3,
        // the fourth entry). It is null when the product is null, has no container list, or has
        // every entry scanned.
        element = product?.containerList?.flatMap { it.containersNameStatusList }?.withIndex()
            ?.firstOrNull { !it.value.isScanned }?.let { it.index to it.value }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text_Poppins_SemiBold_16dp_Black(stringResource(R.string.manual_scan))
        Text_Poppins_Medium_14dp_Black(product?.name.orEmpty())
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton({ scope.launch { productScanSheetContent4Coroutine331(sheetState) } }, Modifier.weight(1f)) { Text(stringResource(R.string.cancel)) }
            // Confirm receives the holder, not the pair, and the holder is rebuilt on every
            // composition with the then-current product.
            Button({ scope.launch { productScanSheetContent4Coroutine311(sheetState, viewModel, deliveryModel, containerToScanWithItsIndex) } }, Modifier.weight(1f)) {
                Text(stringResource(R.string.confirm))
            }
        }
    }
}
