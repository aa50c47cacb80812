/*
 * Shows a sync notification, then calls, in order, the uploads for photos, product scans and
 * pending deliveries, and the distance task for the current run and time slot, then refreshes the
 * delivery list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.workManager.UploadPhotoTask

internal suspend fun HomeVM.syncPendingData(context: Context) {
    Utils.showSyncNotification(context)
    UploadPhotoTask.autoSync()
    autoSyncProductScan()
    syncPendingDeliveries()
    sendDistanceTask(
        DeliveryApplication.appInstance,
        currentRun.intValue,
        selectedTimeSlotId.intValue
    )
    showDeliveryList()
}
