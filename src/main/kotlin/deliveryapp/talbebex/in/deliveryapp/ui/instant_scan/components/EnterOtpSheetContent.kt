/*
 * Composable function object that renders EnterOTPSection for the given view model and routes its
 * callback to the supplied handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM

internal class EnterOtpSheetContent(
    private val viewModel: InstantScanProductVM,
    private val onItemClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The lambda calls onItemClick each time the section invokes its callback.
        EnterOTPSection(viewModel) { onItemClick() }
    }
}
