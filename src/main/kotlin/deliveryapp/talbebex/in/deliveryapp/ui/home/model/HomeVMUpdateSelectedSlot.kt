/*
 * When a run is given, finds the slot by id in the loaded list, saves its city, id, name, run and
 * centre name to preferences, flags hard-geofence centres, then updates the screen state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.CITY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.HARD_GEOFENCE_CENTRE_IDS
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME

 suspend fun HomeVM.updateSelectedSlotAndSelectedRun(selectedRun: Int?, slotId: Int) {
        // Validate the selectedRun value
        if (selectedRun == null) return

        // Get the time slot from state
        val slot = _getTimeSlotList.value?.data
            ?.find { it.boySlot.id == slotId }
            ?.boySlot

        // Save values in preferences
        preference.putPreference(CITY_ID, slot?.cityId ?: 0)
        // The slot id is saved as given even when no loaded slot matches it, while the other
        // fields fall back to defaults.
        preference.putPreference(TIME_SLOT_ID, slotId)
        preference.putPreference(TIME_SLOT_NAME, slot?.name ?: "New Slot")
        preference.putPreference(SELECTED_RUN, selectedRun)
        preference.putPreference(CENTRE_NAME, slot?.centreName ?: "")

        // Update geofence centers
        val centreIds = preference.getFirstPreference(HARD_GEOFENCE_CENTRE_IDS, "")
        // A stored value of " 12, 34 " yields 12 and 34, so a slot with centre id 34 sets the
        // flag.
        val forceCenteres = centreIds.trim().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        isCenterForceGeofenceState.value = forceCenteres.contains(slot?.centerId?.toString() ?: "")

        // Update UI state
        selectedTimeSlotId.intValue = slotId
        selectedTimeSlot.value = slot?.name ?: "New Slot"
        this.selectedRun.intValue = selectedRun
    }
