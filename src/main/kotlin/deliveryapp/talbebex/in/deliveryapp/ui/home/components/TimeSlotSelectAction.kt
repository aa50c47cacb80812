/*
 * Handles a tap on a time slot that also records the center's name. invoke fills the slot id, slot
 * name, center id and center name holders. It then launches a coroutine that hands all four to
 * saveTimeSlotWithLosButton, along with preferences, HomeVM, the sheet and onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimeSlotSelectAction(
    private val timeSlot: BoySlotWithRoundDetail,
    private val coroutineScope: CoroutineScope,
    private val selectedTimeSlotId: MutableIntState,
    private val selectedTimeSlot: MutableState<String>,
    private val centerId: MutableState<String>,
    private val centerName: MutableState<String>,
    private val preference: PreferenceDataStore,
    private val viewModel: HomeVM,
    private val sheetState: ModalBottomSheetState,
    private val onClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // State is set at once, before the coroutine starts, so the UI shows the pick immediately
        // and saveTimeSlotWithLosButton reads these same holders.
        selectedTimeSlotId.intValue = timeSlot.boySlot.id
        selectedTimeSlot.value = timeSlot.boySlot.name
        // The holder is typed String, so the center id is stored in its toString form.
        centerId.value = timeSlot.boySlot.centerId.toString()
        // Unlike the round action, no round id is set here, and the center name is kept instead.
        centerName.value = timeSlot.boySlot.centreName
        coroutineScope.launch {
            // The holders themselves are passed, not their values, so the callee sees them as they
            // stand when the coroutine runs. sheetState comes before onClick in this argument
            // list.
            saveTimeSlotWithLosButton(
                preference,
                viewModel,
                sheetState,
                onClick,
                selectedTimeSlotId,
                selectedTimeSlot,
                centerId,
                centerName,
            )
        }
    }
}
