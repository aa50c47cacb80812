/*
 * Serves as a string callback that ignores empty codes and passes each non-empty code to the view
 * model's handleQrData.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.lifecycle.viewModelScope

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM

import kotlinx.coroutines.launch

internal class QrCodeHandler(private val viewModel: InstantScanProductVM) : (String) -> Unit {
    override operator fun invoke(code: String) {
        if (code.length > 0) {
            // The call is launched on the view model's scope, so invoke returns at once.
            viewModel.viewModelScope.launch {
                viewModel.handleQrData(code)
            }
        }

    }
}
