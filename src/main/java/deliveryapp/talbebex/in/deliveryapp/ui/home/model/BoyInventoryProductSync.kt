/*
 * Stores a successful inventory response locally for a time slot and the currently selected run.
 * It then reads the stored inventory back, so callers get the repository's rows even when storing
 * fails.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductWithProduct
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.BoyInventoryProductResponse

suspend fun syncBoyInventoryProduct(
    vm: HomeVM,
    result: Result<List<BoyInventoryProductResponse>>,
    timeSlotId: Int,
): List<BoyInventoryProductWithProduct> {
    // Any Result subtype other than Success makes this cast throw.
    val data = (result as Result.Success).data
    try {
        vm.inventorySync.syncData(data, timeSlotId, vm.selectedRun.intValue)
    } catch (ex: Exception) {
        // A failed sync is only recorded, so the read below still runs.
        FirebaseCrashlytics.getInstance().recordException(ex)

    }
    return vm.repository.getBoyInventoryProduct()

}
