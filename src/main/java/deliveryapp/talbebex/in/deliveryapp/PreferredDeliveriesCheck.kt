/*
 * Decides whether a preferred-delivery dialog should be raised for the selected time slot and run.
 * invoke loads the pending deliveries, keeps those with a non-empty early time and flagPending of
 * 0, and walks them in list order. Each delivery must pass the application's lateness check. It
 * must also pass two guards against the stored preferences. The first delivery to pass resets the
 * dialog flag and records its late time, and the method returns true. If none passes, the
 * preferences are left untouched and it returns false.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.LATE_TIME_DIALOG_SHOW_PREF
import deliveryapp.talbebex.`in`.deliveryapp.utils.LATE_TIME_FOR_DIALOG_PREF

class PreferredDeliveriesCheck(
    private val localRepository: LocalRepository,
    private val selectedTimeSlotId: Int,
    private val selectedRun: Int,
    private val application: DeliveryApplication,
    private val preference: PreferenceDataStore
) {
    suspend operator fun invoke(): Boolean {
        val pendingList = localRepository.getAllPendingDeliveries(selectedTimeSlotId, selectedRun)
            .filter {
                it.delivery.earlyTime.isNotEmpty() && it.delivery.flagPending == 0
            }
        // The first late delivery whose late time has not had a dialog shown yet is stored for the dialog
        for (pendingDeliveryDetails in pendingList) {
            if (!application.checkForLateDelivery(pendingDeliveryDetails.delivery.lateTime)) continue
            val currLateTime = pendingDeliveryDetails.delivery.lateTime
            val prevLateTimeDialogShown = DataStoreHelper.getLateTimeForPrefDialog(preference)
            // Both guards must hold. The late-time string must differ from the stored one, and the
            // application's comparison with the previously shown dialog must report false.
            if (currLateTime != prevLateTimeDialogShown
                && !application.compareLateTimeForPreviousDialogShown(
                    pendingDeliveryDetails.delivery.lateTime,
                    preference
                )
            ) {
                // Both keys are written before returning, so a later read sees this late time with
                // its dialog flag reset to false.
                preference.putPreference(LATE_TIME_DIALOG_SHOW_PREF, false)
                preference.putPreference(LATE_TIME_FOR_DIALOG_PREF, pendingDeliveryDetails.delivery.lateTime)
                return true
            }
        }
        return false
    }
}
