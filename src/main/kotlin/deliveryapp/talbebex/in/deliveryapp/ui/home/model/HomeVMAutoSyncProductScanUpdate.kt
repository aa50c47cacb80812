/*
 * Collects sync results from a flow. On a success, it deletes the stored product scans for the
 * given delivery ids, then updates their scan-required state in the repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import kotlinx.coroutines.flow.FlowCollector

class HomeVMAutoSyncProductScanUpdate(
    private val vm: HomeVM,
    private val deliveryIdList: List<Long>
) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        // Nothing is deleted or updated unless the result is a success.
        if (value !is Result.Success) return
        // Both repository calls use the same id list passed to the constructor.
        vm.repository.deleteProductScan(deliveryIdList)
        vm.repository.updateProductScanRequired(deliveryIdList)
    }
}
