/*
 * Applies a choice made in the slot sheet: a slot without runs goes through startBoySlot, and a
 * run of a slot goes through roundClick. Each one first copies the slot's centre into the screen's
 * state. It then builds the matching select action, passing new throwaway states for values this
 * screen does not keep, and invokes it at once. The value the action reports back is turned into a
 * string for onClick. DataStorePreference holds the preference writes for the slot id and the
 * centre name.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.RoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** The slot sheet's writes of the chosen slot and its centre. */
object DataStorePreference {
    /**
     * Suspends until the id is stored under TIME_SLOT_ID.
     */
    suspend fun setDeliveryBoySlotId(preference: PreferenceDataStore, slotId: Int) = preference.putPreference(TIME_SLOT_ID, slotId)

    /**
     * runBlocking blocks the calling thread until the write finishes, so this can be called from
     * code that cannot suspend.
     */
    fun setCenterName(preference: PreferenceDataStore, centreName: String) = runBlocking { preference.putPreference(CENTRE_NAME, centreName) }
}

/** A slot without runs: saved as the selected slot, on its first run, then the sheet closes. */
@OptIn(ExperimentalMaterialApi::class)
fun CoroutineScope.startBoySlot(
    slotId: Int,
    selectedTimeSlotIdState: MutableIntState,
    selectedTimeSlotState: MutableState<String>,
    centerIdState: MutableState<Int>,
    centerNameState: MutableState<String>,
    preference: PreferenceDataStore,
    viewModel: HomeVM,
    sheetState: ModalBottomSheetState,
    onClick: (String) -> Unit,
) {
    // Returns without touching any state when the slot list is not loaded, or when it holds no
    // slot with this id.
    val timeSlot = viewModel.getTimeSlotList.value?.data?.find { it.boySlot.id == slotId } ?: return
    centerIdState.value = timeSlot.boySlot.centerId
    // Nothing reads the new mutableStateOf("") afterwards, so whatever the action writes into it
    // is dropped. The trailing () runs the action right away.
    TimeSlotSelectAction(
        timeSlot, this, selectedTimeSlotIdState, selectedTimeSlotState, mutableStateOf(""), centerNameState,
        preference, viewModel, sheetState, { run -> onClick(run.toString()) },
    )()
}

/** A run of a slot: saved as the selected slot and run, then the sheet closes. */
@OptIn(ExperimentalMaterialApi::class)
fun roundClick(
    round: RoundDetail,
    timeSlot: BoySlotWithRoundDetail,
    coroutineScope: CoroutineScope,
    roundSlotIdState: MutableIntState,
    roundCenterIdState: MutableIntState,
    roundCenterNameState: MutableState<String>,
    centerIdState: MutableState<Int>,
    preference: PreferenceDataStore,
    viewModel: HomeVM,
    onClick: (String) -> Unit,
    sheetState: ModalBottomSheetState,
) {
    // The centre id and name are taken from the slot, not from the round.
    roundCenterIdState.intValue = timeSlot.boySlot.centerId
    roundCenterNameState.value = timeSlot.boySlot.centreName
    centerIdState.value = timeSlot.boySlot.centerId
    // The round id is wrapped in a new int state for the action. The two empty string states are
    // new and read by nothing here, so whatever the action writes to them is dropped.
    RoundTimeSlotSelectAction(
        round, timeSlot, coroutineScope, mutableIntStateOf(round.roundId), roundSlotIdState, mutableStateOf(""),
        mutableStateOf(""), preference, viewModel, { run -> onClick(run.toString()) }, sheetState,
    )()
}
