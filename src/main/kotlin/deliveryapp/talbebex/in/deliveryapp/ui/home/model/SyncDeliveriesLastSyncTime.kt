/*
 * Returns the deliveries' last sync time by delegating to getLastSyncTime.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

internal suspend fun HomeVM.fetchDeliveriesLastSyncTime(): Long =
    getLastSyncTime()
