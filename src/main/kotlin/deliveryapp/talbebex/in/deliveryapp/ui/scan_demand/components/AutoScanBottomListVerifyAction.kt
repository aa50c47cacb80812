/*
 * Runs the view model's inventory check unless the shared flag is already true; the flag is set
 * before the call and cleared after it returns, so a throwing call leaves it set.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandScanViewModel

internal class AutoScanBottomListVerifyAction(
    private val viewModel: ScanDemandScanViewModel,
    private val isVerifyingInventory: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isVerifyingInventory.value) {
            isVerifyingInventory.value = true
            viewModel.verifyBoyInventory()
            isVerifyingInventory.value = false
        }
    }
}
