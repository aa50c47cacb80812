/*
 * Handles a tap on one delivery slot row by first handing the round id, slot id, slot name and
 * center id to the matching helpers along with their Compose state holders, then launching a
 * coroutine job. The job gets those same state holders, not copies of their current values, plus
 * the preference store, view model, click callback and bottom sheet state, so everything it needs
 * comes in through the constructor.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.RoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click handler for a slot row: records the chosen round and slot, then persists the selection asynchronously.
@OptIn(ExperimentalMaterialApi::class)
private class DeliverySlotSelectAction(
    private val round: RoundDetail,
    private val timeSlot: BoySlotWithRoundDetail,
    private val coroutineScope : CoroutineScope,
    private val selectedCheckboxId : MutableIntState,
    private val selectedSlotId : MutableIntState,
    private val selectedSlot : MutableState<String>,
    private val centerId : MutableState<String>,
    private val preference : PreferenceDataStore,
    private val viewModel : HomeVM,
    private val onClick: (Int) -> Unit,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // These helper calls run synchronously and in this order, all before the launch below.
        SelectDeliveryBottomSheetHelpers.onCheckboxSelected(
            selectedCheckboxId,
            round.roundId
        )

        SelectDeliveryBottomSheetHelpers.onSlotIdSelected(
            selectedSlotId,
            timeSlot.boySlot.id
        )

        SelectDeliveryBottomSheetHelpers.onSlotNameSelected(
            selectedSlot,
            timeSlot.boySlot.name
        )

        // The slot's center id is passed in its string form because centerId is a String state.
        setCenterId(
            centerId,
            timeSlot.boySlot.centerId.toString()
        )

        // launch returns at once, so invoke does not wait for the job to finish.
        coroutineScope.launch(
            block = DeliverySlotSelectJob(
                preference = preference,
                viewModel = viewModel,
                onClick = onClick,
                sheetState = sheetState,
                selectedCheckboxId = selectedCheckboxId,
                selectedSlotId =  selectedSlotId,
                selectedSlot =  selectedSlot,
                centerId =  centerId,
            )
        )
    }
}
