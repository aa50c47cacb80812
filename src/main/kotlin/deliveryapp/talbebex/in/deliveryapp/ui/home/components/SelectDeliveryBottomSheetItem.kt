/*
 * Adds one lazy-list item per delivery slot to a LazyListScope the caller supplies. Each item
 * shows the slot name, then one row per round with its count and an optional "active" tag, then a
 * divider. Tapping a slot with no rounds hands off to startBoySlot. Tapping a slot that has rounds
 * copies its id, name and centre into the caller's states and preferences, raises
 * viewModel.slotFlag and hides the sheet after a delay. Round taps go to roundClick. Check marks
 * compare selectedTimeSlotIdState with the slot id and the view model's selectedRun or currentRun
 * with each round id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.localstorage.PreferenceDataStore
import com.cd.utility.text.Text_Poppins_Regular_12dp_BlackText
import com.cd.utility.text.TopAppBar_Poppins_SemiBold_16dp_Black

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.actionColor
import com.cd.utility.color.bg
import deliveryapp.talbebex.`in`.deliveryapp.utils.ActionText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This function is not a composable itself: it only registers item content on scope, so it is
 * called from a lazy list builder. Every state passed in belongs to the caller and is written from
 * the click handlers below.
 */
@OptIn(ExperimentalMaterialApi::class)
fun SelectDeliveryBottomSheetItem(items: List<BoySlotWithRoundDetail>,scope: LazyListScope, coroutineScope: CoroutineScope, selectedTimeSlotIdState: MutableIntState, centerIdState: MutableState<Int>, centerNameState: MutableState<String>, preference: PreferenceDataStore, viewModel: HomeVM, sheetState : ModalBottomSheetState,  onClick: (String) -> Unit, selectedTimeSlotState: MutableState<String>){
    scope.items(items) { timeSlotModel ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 10.dp,
                        end = 0.dp,
                        bottom = 16.dp
                    )
                    .clickable(onClick = {
                    when(timeSlotModel.roundDetails.isEmpty()){
                        // A slot without rounds takes the same startBoySlot path as its checkbox
                        // further down, so tapping the row and tapping the box behave the same.
                        true->{
                            coroutineScope.startBoySlot(timeSlotModel.boySlot.id, selectedTimeSlotIdState, selectedTimeSlotState, centerIdState, centerNameState, preference, viewModel, sheetState, onClick)
                        } else -> {
                        // The slot id is saved inside a launched coroutine. The in-memory states
                        // below are set without waiting for that write to finish.
                        coroutineScope.launch {
                            DataStorePreference.setDeliveryBoySlotId(preference, timeSlotModel.boySlot.id)
                        }
                        selectedTimeSlotIdState.intValue = timeSlotModel.boySlot.id
                        selectedTimeSlotState.value = timeSlotModel.boySlot.name
                        DataStorePreference.setCenterName(preference, timeSlotModel.boySlot.centreName)
                        centerIdState.value = timeSlotModel.boySlot.centerId
                        centerNameState.value = timeSlotModel.boySlot.centreName
                        // hide() runs 500 ms after the states above are set, so the sheet stays
                        // open briefly while already showing the new selection.
                        coroutineScope.launch {
                            delay(500)
                            sheetState.hide()
                        }
                        // This flag is set right away, before the delayed hide runs.
                        viewModel.slotFlag.value = true
                    }
                }
            }), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Row {
                    TopAppBar_Poppins_SemiBold_16dp_Black(text = timeSlotModel.boySlot.name, fontSize = 14.sp)
                }
                // Only slots without rounds get a checkbox on the slot row. Slots that have rounds
                // show a checkbox on each round row instead.
                if(timeSlotModel.roundDetails.isEmpty()){
                    RoundedCornerCheckBox(selectedTimeSlotIdState.intValue == timeSlotModel.boySlot.id, onClick = {
                        coroutineScope.startBoySlot(timeSlotModel.boySlot.id, selectedTimeSlotIdState, selectedTimeSlotState, centerIdState, centerNameState, preference, viewModel, sheetState, onClick)
                    })
                }
            }

            // State shared by the round rows of this slot and handed to their click handlers
            val roundSlotIdState = remember { mutableIntStateOf(0) }
            val roundCenterIdState = remember { mutableIntStateOf(0) }
            val roundCenterNameState = remember { mutableStateOf("") }

            // Round rows are emitted inside the same lazy item as their slot, so they scroll and
            // recompose together with it.
            for(it in timeSlotModel.roundDetails){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 10.dp,
                            end = 0.dp,
                            bottom = 16.dp
                        )
                        .clickable(onClick = {
                            roundClick(
                                it,
                                timeSlotModel,
                                coroutineScope,
                                roundSlotIdState,
                                roundCenterIdState,
                                roundCenterNameState,
                                centerIdState,
                                preference,
                                viewModel,
                                onClick,
                                sheetState
                            )
                        }),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // This call runs each time this row's content composes, which is once per
                    // round on every recomposition.
                    viewModel.updateDeliverySlot()
                    // Only the checked round shows the live count. For example, if the selected
                    // slot is 7 and selectedRun is 3, round 3 of slot 7 shows
                    // viewModel.timeSlotList. Every other round, including round 3 of any other
                    // slot, shows its stored count.
                    val count =if(selectedTimeSlotIdState.intValue== timeSlotModel.boySlot.id && viewModel.selectedRun.intValue==it.roundId){
                        viewModel.timeSlotList.intValue
                    }
                    else{
                        it.count
                    }
                    Row{
                        // The label is the round name followed by the count in brackets, padded
                        // with two spaces on each side, for example "Morning  (4)  ".
                        Text_Poppins_Regular_12dp_BlackText("${it.roundName}" + "  ($count)  ")
                        Log.d("HomeScreen -> Active Run", viewModel.currentRun.toString())
                        // The "active" tag checks currentRun, while the checkbox checks
                        // selectedRun. A round can therefore be checked without being active, or
                        // active without being checked.
                        if(selectedTimeSlotIdState.intValue == timeSlotModel.boySlot.id &&  viewModel.currentRun.intValue==it.roundId){
                            ActionText(text = stringResource(R.string.active), color = actionColor)
                        }
                    }
                    // This uses the same condition as the live count above, so the checked round
                    // is always the one showing viewModel.timeSlotList.
                    RoundedCornerCheckBox(selectedTimeSlotIdState.intValue== timeSlotModel.boySlot.id && viewModel.selectedRun.intValue==it.roundId, onClick = {
                        roundClick(it,timeSlotModel,coroutineScope,roundSlotIdState,roundCenterIdState,roundCenterNameState,centerIdState,preference,viewModel,onClick,sheetState) })
                }

            }
            // The divider follows all of the slot's round rows and closes the slot's item.
            Divider(color = bg,
                thickness = 0.5.dp)
    }
}
