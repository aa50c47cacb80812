/*
 * When the active run changes, switches both the current and the selected run to it, in memory and
 * in preferences, and tells the user with a toast.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.utils.CURRENT_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_LOC_SAVED
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToastMainThread

internal suspend fun HomeVM.updateCurrentAndSelectedRun(isCurrentRunChanged: Boolean, activeRun: Int) {
    // An unchanged run leaves state, preferences and the UI untouched.
    if (!isCurrentRunChanged) return

    // For example, activeRun 3 sets both fields and both stored runs to 3.
    currentRun.intValue = activeRun
    selectedRun.intValue = activeRun
    preference.putPreference(CURRENT_RUN, activeRun)
    preference.putPreference(SELECTED_RUN, activeRun)
    preference.putPreference(INVENTORY_VERIFIED_LOC_SAVED, false)

    val run = "New Run Assigned, Switching to Active Run-$activeRun"
    DeliveryApplication.appInstance.showToastMainThread(run)
}
