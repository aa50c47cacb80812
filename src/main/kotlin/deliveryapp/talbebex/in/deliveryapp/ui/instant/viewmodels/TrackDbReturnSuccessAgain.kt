/*
 * Sets the stored track DB return flag to true, then clears the in-progress sync flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN

/**
 * Does the same as trackDbReturnSuccess.
 */
suspend fun trackDbReturnSuccessAgain(vm: InstantVM) {
    vm.preference.putPreference(IF_TRACK_DB_RETURN, true)
    vm.isDBSyncInProgress = false
}
