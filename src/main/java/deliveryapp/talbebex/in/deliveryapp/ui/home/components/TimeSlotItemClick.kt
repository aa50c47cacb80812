/*
 * Handles a tap on a time slot. When the slot has no round details, it copies the slot's id, name
 * and center id into the caller's Compose state. It then launches saveTimeSlotWithLosButton in the
 * given scope, which saves them and closes the sheet. Slots that have round details are ignored
 * here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun timeSlotItemClick(
    timeSlot: BoySlotWithRoundDetail,
    coroutineScope: CoroutineScope,
    store: PreferenceDataStore,
    viewModel: HomeVM,
    sheetState: ModalBottomSheetState,
    onClick: (Int) -> Unit,
    selectedTimeSlotId: MutableIntState,
    selectedTimeSlot: MutableState<String>,
    centerId: MutableState<String>,
    centerName: MutableState<String>
) {
    // only a time slot without round details is selected and saved here
    if (timeSlot.roundDetails.isEmpty()) {
        // These writes happen before the coroutine starts, so saveTimeSlotWithLosButton reads the
        // new values. centerName keeps whatever value the caller already holds.
        selectedTimeSlotId.value = timeSlot.boySlot.id
        selectedTimeSlot.value = timeSlot.boySlot.name
        centerId.value = timeSlot.boySlot.centerId.toString()
        // The save runs in a launched coroutine because writing and hiding the sheet suspend,
        // while the click handler returns at once.
        coroutineScope.launch{
            saveTimeSlotWithLosButton(
                store,
                viewModel,
                sheetState,
                onClick,
                selectedTimeSlotId,
                selectedTimeSlot,
                centerId,
                centerName
            )
        }
    }
}
