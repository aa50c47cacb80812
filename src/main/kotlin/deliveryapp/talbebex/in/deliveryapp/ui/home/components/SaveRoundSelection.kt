/*
 * Performs the save step of a round and slot choice as one suspending call. It writes the four
 * values already held in the state holders to preferences and copies the slot into HomeVM. It then
 * applies them through updateDeliverySlot, reports the round id to onClick and hides the sheet
 * last.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME

/**
 * The opt-in covers ModalBottomSheetState, which Material marks as experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun saveRoundSelection(
    preference: PreferenceDataStore,
    viewModel: HomeVM,
    onClick: (Int) -> Unit,
    sheetState: ModalBottomSheetState,
    selectedCheckboxId: MutableIntState,
    selectedSlotId: MutableIntState,
    selectedSlot: MutableState<String>,
    centerId: MutableState<String>,
) {
    // Nothing here fills the holders, so the caller must set them before calling.
    preference.putPreference(SELECTED_RUN, selectedCheckboxId.intValue)
    preference.putPreference(TIME_SLOT_ID, selectedSlotId.intValue)
    preference.putPreference(TIME_SLOT_NAME, selectedSlot.value)
    preference.putPreference(                CENTER_ID,                centerId.value)
    viewModel.selectedTimeSlotId.intValue = selectedSlotId.intValue
    viewModel.selectedTimeSlot.value = selectedSlot.value
    viewModel.updateDeliverySlot()
    onClick(selectedCheckboxId.intValue)
    // hide suspends, which is one reason this function is suspend and must run inside a coroutine.
    sheetState.hide()
}
