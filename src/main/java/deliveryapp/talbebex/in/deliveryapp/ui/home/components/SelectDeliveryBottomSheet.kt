/*
 * Shows a bottom sheet that lists delivery time slots and lets the user pick one. It observes
 * `HomeVM.getTimeSlotList` and draws rows only when that state is SUCCESS and its data is a
 * non-empty list; loading and error draw nothing under the title. The ticked row starts from the
 * slot id stored in `PreferenceDataStore`. A tap stores the slot id, name and center id, asks the
 * view model for the active user result, hides the sheet, and may call `onClick` depending on
 * `viewModel.checkedTimeSlotId`. A separate close button only hides the sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.cd.utility.text.TopAppBar_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.gray_200
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.poppinsFont
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.AUTHORIZATION
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.RELEASE_BAG_UUID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import com.cd.utility.localstorage.PreferenceDataStore
import kotlinx.coroutines.launch

/**
 * The caller owns `sheetState` and the preference store. The `onClick` callback receives a time
 * slot id, and only from the row tap path below, never from the close button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectDeliveryBottomSheet(
    sheetState: ModalBottomSheetState,
    viewModel: HomeVM,
    preference: PreferenceDataStore,
    onClick: (Int) -> Unit
) {
    // This sits directly in the composable body, so it runs on every recomposition of the sheet,
    // not once per opening.
    logDataToFirebaseCrash("SelectDeliveryBottomSheet")
    // This scope is tied to this composition. Work launched on it, such as the row tap sequence,
    // is cancelled if the sheet content leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Despite its name this holds only the scroll position of the slot list, remembered across
    // recompositions.
    val timeSlotList = rememberLazyListState()
    // Until the LiveData emits, the value is a newly built `BaseState()`, so what shows first
    // depends on that default's `loadingState`.
    val getTimeSlotList = viewModel.getTimeSlotList.observeAsState(BaseState())

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Round grey close button drawn above the white card, outside its rounded background.
        IconButton(
            modifier = Modifier
                .size(50.dp)
                .background(gray_200, CircleShape),
            onClick = {
                coroutineScope.launch {
                    // The visibility check means a tap while the sheet is already hidden starts no
                    // hide animation.
                    if (sheetState.isVisible) sheetState.hide()
                }
            },
            content = {
                Icon(
                    tint = Color.Black,
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(com.cd.utility.R.string.lbl_close_cap)
                )
            }
        )
        // Only the top corners are rounded, with zero bottom radii, so the card meets the bottom
        // edge squarely.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 24dp padding applies to both the title and the list. The list adds its own 24dp
            // top gap on top of this.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The full-width box lets the title be centred even though the enclosing column
                // aligns children to the start.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    TopAppBar_Poppins_SemiBold_16dp_Black(
                        stringResource(R.string.select_delivery_slot)
                    )
                }
                // Each branch is picked afresh whenever the observed state changes, so the list
                // appears only after a SUCCESS emission.
                when (getTimeSlotList.value.loadingState) {
                    // Loading shows just the title, with no spinner.
                    LoadingState.LOADING -> {}
                    // Error also shows just the title, with no message.
                    LoadingState.ERROR -> {}
                    LoadingState.SUCCESS -> {
                        (getTimeSlotList.value.data as List<BoySlotWithRoundDetail>?)?.let {
                            // These states are remembered inside the SUCCESS branch. If the state
                            // leaves SUCCESS and comes back, they start over at 0 and empty
                            // strings.
                            val timeSlotId = remember { mutableIntStateOf(0) }
                            val timeSlot = remember { mutableStateOf("") }
                            val centre_id = remember { mutableStateOf("") }
                            val centreName = remember { mutableStateOf("") }
                            // Restore the stored slot and center selection
                            viewModel.viewModelScope.launch {
                                // This launch is not wrapped in an effect, so it runs again on
                                // every recomposition of this branch. It uses the view model's
                                // scope, so it outlives the sheet. The first frame shows 0 until
                                // the read completes; with nothing stored, the id becomes 13.
                                timeSlotId.intValue =
                                    preference.getFirstPreference(
                                        TIME_SLOT_ID,
                                        defaultValue = 13
                                    )
                                // An empty string is the fallback when no slot name has been
                                // stored.
                                timeSlot.value =
                                    preference.getFirstPreference(TIME_SLOT_NAME, defaultValue = "")
                                centre_id.value =
                                    preference.getFirstPreference(CENTER_ID, defaultValue = "")
                            }
                            // An empty but successful list draws nothing below the title, the same
                            // as loading.
                            if (it.isNotEmpty()) {
                                // Rows are built by index into the same list `it`, so `index`
                                // always falls within `0 until it.size`.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 24.dp),
                                    state = timeSlotList,
                                    content = {
                                        items(count = it.size,
                                            itemContent = { index ->
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(start = 8.dp, bottom = 24.dp),
                                                    content = {
                                                        Row(
                                                            modifier = Modifier.fillMaxWidth()
                                                                .clickable {
                                                                    // Local state is updated before the coroutine
                                                                    // starts, so the checkbox moves to this row on the
                                                                    // same tap, before any preference write finishes.
                                                                    timeSlot.value =
                                                                        it[index].time_slot_name
                                                                    // The `!!` requires every tapped row to have a
                                                                    // non-null `time_slot_id`; the same id is also read
                                                                    // with `!!` three more times below.
                                                                    timeSlotId.intValue =
                                                                        it[index].time_slot_id!!
                                                                    // The steps run one after another in this coroutine.
                                                                    // All three preference writes finish before the
                                                                    // request reads AUTHORIZATION, DELIVERY_BOY_ID and
                                                                    // RELEASE_BAG_UUID back from the same store.
                                                                    coroutineScope.launch {
                                                                        // Stores the tapped slot id, which the restore
                                                                        // coroutine above reads on later recompositions.
                                                                        preference.putPreference(
                                                                            TIME_SLOT_ID,
                                                                            it[index].time_slot_id!!
                                                                        )
                                                                        // Stores the tapped slot's name alongside its id.
                                                                        preference.putPreference(
                                                                            TIME_SLOT_NAME,
                                                                            it[index].time_slot_name.toString()

                                                                        )
                                                                        // A null center_id is stored as an empty string,
                                                                        // the same as the default when nothing is stored.
                                                                        preference.putPreference(
                                                                            CENTER_ID,
                                                                            it[index].center_id?.toString()
                                                                                ?: ""
                                                                        )
                                                                        // The tapped row's center_id is sent, the same
                                                                        // value written just above.
                                                                        viewModel.getActiveUserResult(
                                                                            preference.getFirstPreference(
                                                                                AUTHORIZATION,
                                                                                defaultValue = ""
                                                                            ),
                                                                            it[index].time_slot_id!!,
                                                                            it[index].center_id?.toString() ?: "",
                                                                            preference.getFirstPreference(
                                                                                DELIVERY_BOY_ID,
                                                                                defaultValue = ""
                                                                            ) ?: "",
                                                                            preference.getFirstPreference(
                                                                                RELEASE_BAG_UUID,
                                                                                defaultValue = ""
                                                                            ) ?: ""
                                                                        )
                                                                        // The nested launch does not suspend this coroutine.
                                                                        // The sheet starts hiding while the check below runs
                                                                        // at once, without waiting for the animation.
                                                                        coroutineScope.launch {
                                                                            sheetState.hide()
                                                                        }
                                                                        when {
                                                                            // Compares the view model's checked id, which must
                                                                            // be non-null here, with the local selected id.
                                                                            // Example: tap slot 7 while `checkedTimeSlotId`
                                                                            // holds 7, and the center name is saved and
                                                                            // `onClick(7)` fires. If it holds 5, the tap ends
                                                                            // after the request and the hide.
                                                                            viewModel.checkedTimeSlotId.value!!.equals(
                                                                                timeSlotId.intValue
                                                                            ) -> {
                                                                                // If the view model has centers, the first one's
                                                                                // name is used and must be non-null. Otherwise the
                                                                                // name already stored under CENTER_NAME is used,
                                                                                // which defaults to an empty string.
                                                                                centreName.value =
                                                                                    if (viewModel.centers.isNotEmpty()) {
                                                                                        viewModel.centers[0].center_name!!
                                                                                    } else
                                                                                        preference.getFirstPreference(
                                                                                            CENTER_NAME,
                                                                                            defaultValue = ""
                                                                                        )
                                                                                // In the fallback case this writes back the value
                                                                                // just read, leaving CENTER_NAME unchanged.
                                                                                preference.putPreference(
                                                                                    CENTER_NAME,
                                                                                    centreName.value.toString()
                                                                                )
                                                                                // Passes the tapped row's id, which equals
                                                                                // `timeSlotId` at this point, since the branch only
                                                                                // runs when they matched.
                                                                                onClick(it[index].time_slot_id!!)
                                                                            }
                                                                        }
                                                                    }

                                                                },
                                                            verticalAlignment = Alignment.CenterVertically,
                                                            horizontalArrangement = Arrangement.Start
                                                        ) {
                                                            // A row is ticked when its id equals the local
                                                            // selected id. The checkbox's own callback is empty,
                                                            // so taps are handled only by the row's clickable.
                                                            RoundedCornerCheckBox(
                                                                timeSlotId.intValue == it[index].time_slot_id
                                                            ) {}
                                                            // The padding leaves a 4dp gap between the checkbox
                                                            // and the slot name.
                                                            Column(
                                                                modifier = Modifier.padding(start = 4.dp),
                                                                verticalArrangement = Arrangement.Center,
                                                                horizontalAlignment = Alignment.Start
                                                            ) {
                                                                // Long slot names are cut to one line with an
                                                                // ellipsis, so every row keeps the same height.
                                                                Text(
                                                                    text = it[index].time_slot_name.toString(),
                                                                    maxLines = 1,
                                                                    overflow = TextOverflow.Ellipsis,
                                                                    color = Color.Black,
                                                                    fontSize = 14.sp,
                                                                    fontFamily = poppinsFont,
                                                                    fontWeight = FontWeight.SemiBold
                                                                )
                                                            }
                                                        }
                                                    })
                                            })
                                    })
                            }

                        }

                    }
                }
            }
        }

    }
}
