/*
 * Passes each decoded QR string to the view model's handler, along with the context captured at
 * construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import android.content.Context

internal class CameraPreviewQrCodeCallback(
    private val viewModel: LosScanOrdersViewModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(qrCode: String) {
        viewModel.handleQrCodeData(context, qrCode)
    }
}
