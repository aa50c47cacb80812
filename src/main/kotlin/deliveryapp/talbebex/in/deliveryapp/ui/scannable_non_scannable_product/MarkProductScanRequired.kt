/*
 * Suspend block that flags one delivery as needing product scans, passing its id as a Long in a
 * single-element list to vm's repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

internal class MarkProductScanRequired(
    private val vm: ScannableNonScannableProductVM,
    private val deliveryModel: DeliveryModel
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        vm.repository.updateProductScanRequired(listOf(deliveryModel.delivery.id.toLong()))
    }
}
