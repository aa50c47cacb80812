/*
 * Saves the given product scan requests through the view model's repository. The list goes on
 * exactly as given, with no copy made here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest

internal class SaveScanRequestList1(
    private val vm: NdVM,
    private val productScanRequestList: List<ProductScanRequest>
) {
    suspend fun run() {
        vm.repository.addProductScanRequestList(productScanRequestList)
    }
}
