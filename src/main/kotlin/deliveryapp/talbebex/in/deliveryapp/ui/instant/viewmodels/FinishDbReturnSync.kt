/*
 * Ends a DB-return sync by clearing stored delivery flags, dropping recorded location updates and
 * releasing the in-progress flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN

suspend fun finishDbReturnSync(isError: Boolean, vm: InstantVM) {
    // On error every step is skipped, so isDBSyncInProgress also stays set.
    if (isError) return
    vm.preference.putPreference(IF_TRACK_DB_RETURN, false)
    DataStoreHelper.setIsInstantDeliveryStarted(
        vm.preference,
        false
    )
    vm.locationTravelViewModel.clearLocationUpdate()
    vm.isDBSyncInProgress = false
}
