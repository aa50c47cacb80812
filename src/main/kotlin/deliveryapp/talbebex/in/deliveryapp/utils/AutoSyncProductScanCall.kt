package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest

/**
 * Posts the pending product scans to the server and returns the result.
 */
internal class AutoSyncProductScanCall(
    private val worker: DailyWorker,
    private val list: List<ProductScanRequest>,
) {
    /**
     * Sends the whole pending list in one request and returns the client's result as is.
     */
    suspend operator fun invoke() = worker.client.productScan(list)
}
