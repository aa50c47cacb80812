/*
 * Fetches delivered-quantity inventory rows for the given item ids through the view model's
 * repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID

suspend fun checkProductShortageInventory(
    vm: NdVM,
    itemIdList: List<Int>
): List<InventoryProducts> {
    // An unset time slot falls back to 13, and a null delivery run falls back to 1.
    return vm.repository.getDeliveredQuantity(
        itemIdList,
        vm.preference.getFirstPreference(TIME_SLOT_ID, 13),
        vm.deliveryModel.delivery.run ?: 1
    )
}
