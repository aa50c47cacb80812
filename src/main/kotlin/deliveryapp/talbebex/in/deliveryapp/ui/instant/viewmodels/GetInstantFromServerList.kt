/*
 * Merges a successful instant-orders response into local storage. Removed ids flip the sign of
 * assigned or picked statuses on both the stored and the cloud copies. Cloud items with status 0
 * take an encoded status from the matching local order. The cloud list is then synced and the
 * stored list reread. Location tracking is updated for cancelled and picked orders.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.InstantOrderStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantOrdersResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantResponseModelItem
import deliveryapp.talbebex.`in`.deliveryapp.utils.ASSIGNED_PICKED_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_REASSIGNED_PICKED_CANCELLED_ORDERS

internal suspend fun InstantVM.getInstantFromServerList(
    result: Result<InstantOrdersResponse>,
    orderList: List<InstantModel>,
    shouldNotify: Boolean
): ArrayList<InstantModel> {
    // Callers must pass a Success, since any other Result makes this cast throw; a missing
    // timestamp is stored as 0.
    val lastUpdatedAt = (result as Result.Success).data.lastUpdatedAt ?: 0L
    DataStoreHelper.setLastInstantUpdatedAtTime(preference, lastUpdatedAt)
    val cloud =
        result.data.data
            ?: ArrayList<InstantResponseModelItem>()
    val removedOrders = ArrayList<InstantModel>()

    for (removedId in result.data.removeObjectIds ?: emptyList()) {
        val instantModel =
            orderList.find { it.instant?.orderId == removedId }
        if (instantModel != null) {
            // Negating the status marks an assigned or picked order as removed, so a status of 3
            // becomes -3.
            if (instantModel.instant?.status in ASSIGNED_PICKED_ORDER) {
                instantModel.instant?.let { it.status = it.status?.times(-1) }
            }
            removedOrders.add(instantModel)
            if (shouldNotify) {
                showNotification(instantModel.instant?.package_id.toString(), false)
            }
        }
    }

    // Applies the same sign flip to cloud items that carry a removed id.
    for (iR in result.data.removeObjectIds ?: emptyList()) {
        val orderItem = cloud.find { it.id == iR }

        orderItem?.let {
            if (it.status in ASSIGNED_PICKED_ORDER) {
                it.status = it.status?.times(-1)
            }
        }

    }

    repository.updateModels(removedOrders)

    // Only cloud items with status 0 are adjusted; with no matching local order the held status is
    // 0, and the else branch keeps it at 0.
    for (cloudItem in cloud.filter { it.status == 0 }) {
        val holdedOrderStatus =
            orderList.find { it.instant?.orderId == cloudItem.id }?.instant?.status
                ?: 0

        when (holdedOrderStatus) {
            in ASSIGNED_PICKED_ORDER -> {
                // For example, a held status of 3 is written as -30.
                cloudItem.status = holdedOrderStatus * -10
            }
            in InstantOrderStatus.REASSIGNED_ORDER -> {
                cloudItem.status = holdedOrderStatus * 10
            }
            else -> {
                // A held PICKED_CANCELLED_ORDERS status is not copied, so the cloud item stays at
                // 0.
                if (holdedOrderStatus != PICKED_CANCELLED_ORDERS) {
                    cloudItem.status = holdedOrderStatus
                }
            }
        }
        if (shouldNotify) {
            showNotification(cloudItem.packageId.toString(), true)
        }
    }

    sync.syncData(cloud)

    val updatedOrderList = ArrayList<InstantModel>()
    updatedOrderList.addAll(repository.getInstantWithCustomers())

    // This filter reads the list from before the sync; elvis binds tighter than in, so an order
    // with a null status is tested as PICKED_ORDER.
    manageLocationTrackingCancelledOrder(
        orderList.filter { it.instant?.status ?: PICKED_ORDER in PICKED_REASSIGNED_PICKED_CANCELLED_ORDERS }
    )

    // Location updates cover only orders whose refreshed status is PICKED_ORDER.
    updateLocationUpdater(updatedOrderList.filter { it.instant?.status == PICKED_ORDER })

    return updatedOrderList
}
