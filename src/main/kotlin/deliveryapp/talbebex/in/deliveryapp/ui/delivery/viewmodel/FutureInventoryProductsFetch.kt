/*
 * Reads the current run and time slot from preferences and loads the matching dairy inventory
 * products from the repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.utils.CURRENT_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID

internal class FutureInventoryProductsFetch(private val vm: NdVM) {
    /**
     * For each key, 1 and 13 are passed as the second argument to getFirstPreference.
     */
    suspend fun run(): List<InventoryProducts> =
        vm.repository.getDairyInventoryProducts(
            vm.preference.getFirstPreference(CURRENT_RUN, 1),
            vm.preference.getFirstPreference(TIME_SLOT_ID, 13)
        )
}
