package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.TopAppBar_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DailyWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.CoroutineScope

/**
 * Home: the toolbar (slot, search, profile) over the selected tab's list, and the bottom menu of
 * Pending, Priority, Sequence, Cash and Done with their counts. A tap on the slot opens the sheet
 * of the partner's slots and runs.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    localStorage: PreferenceDataStore,
    viewModel: HomeVM,
    onClick: (String, DeliveryModel?) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val pagerState = rememberPagerState(pageCount = { 2 })
    val deliveryData = viewModel.getDeliveryData.observeAsState(BaseState())
    val cashData = viewModel.getCashData.observeAsState()
    val combinedState = remember { derivedStateOf { CombinedState(deliveryData.value, cashData.value) } }
    val snackBarHostState = remember { SnackbarHostState() }
    val timeSlots = viewModel.getTimeSlotList.observeAsState().value?.data.orEmpty()
    val centerIdState = remember { mutableStateOf(0) }
    val centerNameState = remember { mutableStateOf("") }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            LazyColumn(modifier = Modifier.padding(24.dp)) {
                item { TopAppBar_Poppins_SemiBold_16dp_Black(stringResource(R.string.select_delivery_slot)) }
                SelectDeliveryBottomSheetItem(
                    timeSlots, this, scope, viewModel.selectedTimeSlotId, centerIdState, centerNameState, localStorage,
                    viewModel, sheetState, { viewModel.updateDeliverySlot() }, viewModel.selectedTimeSlot,
                )
            }
        },
    ) {
        Scaffold(
            topBar = { HomeSheetContent(viewModel, scope, sheetState, onClick, pagerState) },
            bottomBar = { BottomMenuSection(viewModel, localStorage, context, combinedState) },
            snackbarHost = { SnackbarSection(snackBarHostState, viewModel) },
        ) { padding ->
            HomeScreenBoxContent(viewModel, context, onClick, combinedState, pagerState, scope, sheetState).invoke(padding)
        }
    }
}

/** The slot and run (a tap opens the slot sheet when there is a choice), then search and profile. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ToolbarSection(
    vm: HomeVM,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    showToolbarItems: Boolean,
    toolbarClickHandler: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "${vm.selectedTimeSlot.value} · ${vm.selectedRun.intValue}",
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f).clickable(onClick = ToggleToolbarSheetClick(scope, sheetState, vm)),
        )
        if (showToolbarItems) {
            IconButton(onClick = SearchClickAction(toolbarClickHandler)) { SearchIconContent(this@Row)() }
        }
        IconButton(onClick = ToolbarProfileClick(toolbarClickHandler)) {
            Icon(Icons.Default.Person, contentDescription = "Profile")
        }
    }
}

/** One entry a tab, with its count; the selected tab is drawn in the primary colour. */
@Composable
fun BottomMenu(
    preference: PreferenceDataStore,
    vm: HomeVM,
    items: List<BottomMenuContent>,
    modifier: Modifier,
) {
    Row(modifier = modifier.fillMaxWidth().background(Color.White), horizontalArrangement = Arrangement.SpaceAround) {
        items.forEachIndexed { index, item ->
            val color = if (vm.selectedItem.intValue == index) primaryColor else Color.Gray
            Column(
                modifier = Modifier.clickable(onClick = BottomMenuItemClick(vm, item, index)).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = item.count.toString(), color = color, fontWeight = FontWeight.Bold)
                Text(text = item.title, color = color)
            }
        }
    }
}

/** Sends what the route left: the worker pushes the pending deliveries and the distance travelled. */
fun openContext(vm: HomeVM, context: Context) {
    WorkManager.getInstance(context)
        .enqueue(OneTimeWorkRequestBuilder<DailyWorker>().setInputData(workDataOf("showNotification" to true)).build())
}
