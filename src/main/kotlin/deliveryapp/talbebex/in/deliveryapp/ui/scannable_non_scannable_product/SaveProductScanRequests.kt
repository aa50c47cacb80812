/*
 * Suspend block storing a batch of product scan requests through vm's repository; it makes the
 * same call as SaveProductScanRequestsB.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest

internal class SaveProductScanRequests(
    private val vm: ScannableNonScannableProductVM,
    private val list: List<ProductScanRequest>
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        vm.repository.addProductScanRequestList(list)
    }
}
