/*
 * Handles a tap on a time slot within a round. invoke first copies the round id, slot id, slot
 * name and center id into shared Compose state holders. It then launches a coroutine that writes
 * those values to preferences and mirrors the slot into HomeVM. Finally it asks HomeVM to update
 * the delivery slot, reports the round id through onClick and hides the bottom sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.RoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RoundTimeSlotSelectAction(
    private val roundDetail: RoundDetail,
    private val timeSlot: BoySlotWithRoundDetail,
    private val coroutineScope: CoroutineScope,
    private val selectedCheckboxId: MutableIntState,
    private val selectedSlotId: MutableIntState,
    private val selectedSlot: MutableState<String>,
    private val centerId: MutableState<String>,
    private val preference: PreferenceDataStore,
    private val viewModel: HomeVM,
    private val onClick: (Int) -> Unit,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        selectedCheckboxId.intValue = roundDetail.roundId
        selectedSlotId.intValue = timeSlot.boySlot.id
        selectedSlot.value = timeSlot.boySlot.name
        // The holder is typed String, so the slot's center id is stored in its toString form.
        centerId.value = timeSlot.boySlot.centerId.toString()
        coroutineScope.launch {
            // The coroutine reads the values back from the holders rather than from timeSlot, so
            // it saves whatever they contain when each line runs.
            preference.putPreference(SELECTED_RUN, selectedCheckboxId.intValue)
            preference.putPreference(TIME_SLOT_ID, selectedSlotId.intValue)
            preference.putPreference(TIME_SLOT_NAME, selectedSlot.value)
            preference.putPreference(CENTER_ID, centerId.value)
            // Both view model fields are set before updateDeliverySlot is called, so that call
            // runs with the new slot in place.
            viewModel.selectedTimeSlotId.intValue = selectedSlotId.intValue
            viewModel.selectedTimeSlot.value = selectedSlot.value
            viewModel.updateDeliverySlot()
            onClick(selectedCheckboxId.intValue)
            // hide suspends and comes last, after onClick has already received the round id.
            sheetState.hide()
        }
    }
}
