/*
 * Builds two QR code bitmaps through getQrCode in the caller's coroutine context, then writes both
 * into Compose state on the main dispatcher.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadQrCodeBitmaps(
        viewModel: ScanDemandViewModel,
        currentDensity: Float,
        extendedQrCodeSize: Float,
        qrCodeBitmapState: MutableState<ImageBitmap>,
        extendedBitmapState: MutableState<ImageBitmap>
    ) {
        // The small size is 100 scaled by screen density, so a density of 2.5 gives 250.
        val newBitmap = getQrCode(viewModel, 100 * currentDensity)
        val newExtendedBitmap = getQrCode(viewModel, extendedQrCodeSize)
        // Both states are set in one main-dispatcher block only after both bitmaps exist.
        withContext(Dispatchers.Main) {
            qrCodeBitmapState.value = newBitmap
            extendedBitmapState.value = newExtendedBitmap
        }
    }
