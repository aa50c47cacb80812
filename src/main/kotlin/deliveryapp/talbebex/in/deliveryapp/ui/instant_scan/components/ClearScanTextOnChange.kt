/*
 * Callable wrapper around the view model that clears its scan text when invoked with true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM

internal class ClearScanTextOnChange(private val viewModel: InstantScanProductVM) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A false argument leaves the text unchanged.
        if (it) {
            viewModel.clearScanText()
        }
    }
}
