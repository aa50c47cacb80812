/*
 * Marks the DB return as tracked in preferences and releases the sync-in-progress flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN

suspend fun trackDbReturnSuccess(vm: InstantVM) {
    vm.preference.putPreference(IF_TRACK_DB_RETURN, true)
    vm.isDBSyncInProgress = false
}
