/*
 * Stores the given cash collections, skipping an empty list, then refreshes the shown list and
 * reports success.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

suspend fun HomeVM.saveCashItemsAndShow(
    cashCollectionList: List<CashDeliveryWithCustomer>,
    onSuccess: (Boolean) -> Unit
) {
    if (cashCollectionList.isNotEmpty()) {
        repository.addAllCashCollection(cashCollectionList)
    }
    showCashCollectionList()
    // onSuccess always receives true.
    onSuccess(true)
}
