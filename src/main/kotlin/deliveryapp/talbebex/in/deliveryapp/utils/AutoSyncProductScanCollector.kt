package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the product-scan sync result.
 *
 * Only when the API returned [Result.Success] are the stored product scans
 * deleted and the product-scan flag of the given deliveries updated.
 * Any other result leaves the stored rows untouched.
 */
internal class AutoSyncProductScanCollector(
    private val worker: DailyWorker,
    private val deliveryIdList: List<Long>,
) : FlowCollector<Result<Any>> {

    /**
     * Only a Success value touches storage. Scans are deleted first, then the flag is updated, for
     * the same delivery ids.
     */
    override suspend fun emit(value: Result<Any>) {
        if (value !is Result.Success) return
        worker.localRepository.deleteProductScan(deliveryIdList)
        worker.localRepository.updateProductScanRequired(deliveryIdList)
    }
}
