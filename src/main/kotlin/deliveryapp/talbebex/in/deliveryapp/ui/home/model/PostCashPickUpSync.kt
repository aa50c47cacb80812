/*
 * Applies a cash pickup sync response: adds the returned collections, drops the listed ids, stores
 * two timestamps, then reads the cash deliveries back from the repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

internal suspend fun postCashPickUpSync(it: Result<CashCollectPickupResponse>,homeVM: HomeVM):List<CashDeliveryWithCustomer>{
    // Only a Result.Success may be passed; any other Result makes this cast throw.
    val response = (it as Result.Success).data
    if (response.results != null && response.results!!.isNotEmpty()) homeVM.cashSync.addAllCashCollection(
        response.results!!
    )

    if (response.removeIds != null && response.removeIds!!.isNotEmpty()) homeVM.cashSync.removeCashCollectionIds(
        response.removeIds!!
    )

    // If the response has no lastUpdatedAt, the current time is stored in its place, as it is for
    // the sync time.
    homeVM.storeLastCashUpdatedAt(
        response.lastUpdatedAt ?: Utils.todayDate().time
    )
    homeVM.storeCashLastSyncTime(Utils.todayDate().time)
    return homeVM.repository.getCashDelivery()
}
