/*
 * Runs after the distance upload. On success it records that location data was sent and stores the
 * returned boyDistance. It then resets the mocked and pending-order flags, updates the observable
 * state, and deletes the locally stored deliveries, wrong-attempt locations and location updates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LOCATION_MOCKED

private suspend fun InstantVM.sendDistanceTaskSuccess(isError: Boolean, it: Result<DistanceTrackResponse>) {
    // This return must come first, because the cast below assumes a Result.Success whenever
    // isError is false.
    if (isError) return
    DataStoreHelper.setIsLocationSend(preference, true)
    with(DataStoreHelper) { preference.setIsInstantLocationSyncedWithServer(true) }
    val boyDistance = (it as Result.Success).data.boyDistance
    // A null boyDistance is stored as "0.0".
    with(DataStoreHelper) { preference.setInstantLocationTravelled((boyDistance ?: 0.0).toString()) }
    with(DataStoreHelper) { preference.setIsAnyInstantOrderDoneBeforeSendingLocationData(false) }
    preference.putPreference(IS_LOCATION_MOCKED,false)
    preference.putPreference(IF_TRACK_DB_RETURN,true)
    isAnyInstantOrderDoneBeforeSendingLocationData.value = false
    isRouteSyncedWithServerState.value = true
    totalDistanceTravelledState.doubleValue = ((it).data.boyDistance ?: 0.0)
    // The local data is cleared only after the synced flags and the distance are saved.
    locationTravelViewModel.clearLocationUpdate()
    repository.deleteInstantUpdateDelivery()
    repository.deleteInstantWrongAttemptLocation()
    repository.updateCancelledOrderSyncDone()
}
