/*
 * Clears instant location tracking: the stored synced flag and travelled distance, then the
 * matching in-memory distance and route-synced state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

internal suspend fun InstantVM.resetInstantLocationState() {
    with(DataStoreHelper) { preference.setIsInstantLocationSyncedWithServer(false) }
    with(DataStoreHelper) { preference.setInstantLocationTravelled("0") }
    totalDistanceTravelledState.doubleValue = 0.0
    isRouteSyncedWithServerState.value = false
}
