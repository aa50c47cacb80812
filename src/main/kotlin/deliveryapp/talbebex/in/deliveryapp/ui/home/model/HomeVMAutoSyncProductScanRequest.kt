/*
 * Sends the product scan requests held in one map entry's value through the view model's client
 * and returns that call's result.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest

class HomeVMAutoSyncProductScanRequest(
    private val vm: HomeVM,
    private val productScanMap: Map.Entry<Long, List<ProductScanRequest>>
) {

    suspend fun execute(): Any? {
        return vm.client.productScan(productScanMap.value)
    }

}
