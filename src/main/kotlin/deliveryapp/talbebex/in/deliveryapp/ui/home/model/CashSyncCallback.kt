/*
 * Decides how the cash-collection list refreshes, using three flags the caller reads beforehand
 * with loadSyncCashFlags. A pushed route blocks every change. A manual refresh with update sync
 * off restarts the worker. A missing timestamp or a manual refresh fetches right away. Otherwise
 * the minutes since the last sync choose between posting the pickup data and just showing the
 * list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import java.util.Date
import kotlin.jvm.internal.Ref

internal fun HomeVM.onCashSync(
    isRoutePushed: Ref.BooleanRef,
    isUpdateSyncOn: Ref.BooleanRef,
    refreshType: RefreshType,
    lastSyncTime: Ref.LongRef
) {
    if (isRoutePushed.element) {
        Utils.dialogOk(
            DeliveryApplication.appInstance,
            "OK",
            "No Changes allowed",
            "Root has already been pushed."
        )
        return
    }

    if (!isUpdateSyncOn.element && refreshType == RefreshType.MANUAL) {
        DeliveryApplication.appInstance.apply {
            stopWorker()
            startWorker(this@onCashSync, true)
        }
        showCashCollectionList()
        return
    }

    // Zero means no sync has been recorded yet, so the fetch starts from 0.
    if (lastSyncTime.element == 0L || refreshType == RefreshType.MANUAL) {
        Log.d("cash_sync", "manual")
        getCashDelivery(lastSyncTime.element, refreshType)
        return
    }

    // If you reach here, preference contains data
    Log.d("cash_sync", "auto")
    val now = Date(System.currentTimeMillis()).time
    // Integer division truncates, so 14.9 minutes counts as 14, and with autoSyncInterval at 15 no
    // post happens.
    val minutes = (now - lastSyncTime.element) / (1000 * 60)

    if (minutes >= autoSyncInterval) {
        Log.d("cash_sync", "auto sync")
        postCashPickUpListData()
        return
    }

    if (refreshType != RefreshType.TAP) {
        Log.d("cash_sync", "tap sync")
        showCashCollectionList()
    }
}
