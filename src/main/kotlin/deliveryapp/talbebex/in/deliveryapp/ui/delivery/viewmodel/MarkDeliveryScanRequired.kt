/*
 * Flags the view model's current delivery as needing a product scan, passing its id as a one-item
 * Long list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

internal class MarkDeliveryScanRequired(private val vm: NdVM) {
    suspend fun run() {
        vm.repository.updateProductScanRequired(
            listOf(vm.deliveryModel.delivery.id.toLong())
        )
    }
}
