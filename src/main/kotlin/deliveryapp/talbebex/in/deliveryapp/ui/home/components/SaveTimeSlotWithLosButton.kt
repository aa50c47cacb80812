/*
 * Makes the same saves as saveTimeSlot: slot id, slot name, center id, center name and run 1 to
 * preferences, and the slot into HomeVM. It also calls HomeVM.setWhetherShowLosButton before
 * hiding the sheet and calling onClick with 1. timeSlotItemClick launches it after setting the
 * states it reads.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME

@OptIn(ExperimentalMaterialApi::class)
suspend fun saveTimeSlotWithLosButton(
    store: PreferenceDataStore,
    viewModel: HomeVM,
    sheetState: ModalBottomSheetState,
    onClick: (Int) -> Unit,
    selectedTimeSlotId: MutableIntState,
    selectedTimeSlot: MutableState<String>,
    centerId: MutableState<String>,
    centerName: MutableState<String>
) {
    // save this time slot in pref
    store.putPreference(TIME_SLOT_ID, selectedTimeSlotId.value)
    store.putPreference(TIME_SLOT_NAME, selectedTimeSlot.value)
    store.putPreference(CENTER_ID, centerId.value)
    store.putPreference(CENTRE_NAME, centerName.value)
    store.putPreference(SELECTED_RUN, 1)

    // set this time slot in viewModel
    viewModel.selectedTimeSlotId.intValue = selectedTimeSlotId.value
    viewModel.selectedTimeSlot.value = selectedTimeSlot.value
    // Called after both view model fields hold the new slot and before the sheet closes.
    viewModel.setWhetherShowLosButton()

    // As in saveTimeSlot, onClick(1) waits until the sheet has finished hiding.
    sheetState.hide()
    onClick(1)
}
