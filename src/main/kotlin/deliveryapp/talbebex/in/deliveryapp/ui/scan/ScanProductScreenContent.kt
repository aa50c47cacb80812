/*
 * Renders the product-scanning screen body by handing a delivery, its product list and camera
 * hooks to ScanProductView inside a padded, vertically centred column. ScanProductScreenContent
 * captures every dependency at construction, and invoke then runs with the scaffold's padding. The
 * scanned flag comes in as MutableState and is unwrapped only during composition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.camera.view.PreviewView
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import cd.qrscanner.scanner.CameraScan

import coil.annotation.ExperimentalCoilApi

import com.google.accompanist.permissions.ExperimentalPermissionsApi

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

/**
 * Held dependencies are fixed per instance; only isProductScanned can change between compositions,
 * since it is read through its state holder.
 */
@ExperimentalMaterialApi
@ExperimentalCoilApi
@ExperimentalPermissionsApi
@ExperimentalAnimationApi
internal class ScanProductScreenContent(
    private val deliveryModel: DeliveryModel,
    private val sheetState: ModalBottomSheetState,
    private val isProductScanned: MutableState<Boolean>,
    private val viewModel: ScanProductVM,
    private val callback: CameraScan.OnScanResultCallback<List<String>>,
    private val previewView: (PreviewView) -> CameraScan<List<String>>,
    private val onCameraToggleClick: (Boolean) -> Unit,
    private val onClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold's paddingValues are applied before the content is centred vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading isProductScanned.value here makes this composable recompose when the flag
            // changes. A null deliveryProduct yields an empty products list rather than failing.
            // The back action reaches the caller only as the string "back_click" passed to
            // onClick.
            ScanProductView(
                deliveryModel = deliveryModel,
                sheetState = sheetState,
                isProductScanned = isProductScanned.value,
                products = deliveryModel.deliveryProduct?.map { it.products } ?: emptyList(),
                viewModel = viewModel,
                callback = callback,
                previewView = previewView,
                onCameraToggleClick = onCameraToggleClick,
                onBackClick = { onClick("back_click") }
            )
        }

    }
}
