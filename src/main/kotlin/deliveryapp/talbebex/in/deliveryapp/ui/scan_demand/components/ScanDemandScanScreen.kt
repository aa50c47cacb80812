/*
 * Shows the containers to take inside a modal bottom sheet layout. Its sheet lists the same
 * containers with checkboxes. Ticks are kept in checkIndexList and checkedList, which are plain
 * remembered lists that survive recomposition but never trigger it. The OK item at the sheet's end
 * receives checkedList, the scope and the sheet state. The main list draws each container's
 * counts. The bottom bar either opens the sheet, disabled while it is visible, or hands the view
 * model and isVerifyingInventory to the Verify action.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.Container
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandScanViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.state.ComposableSingletonsScanDemandScanFragment
import kotlinx.coroutines.launch

/**
 * The FNV and frozen containers to take, each with its scanned count; the manual-scan sheet marks
 * the ticked ones scanned, and Verify reports the taken products to the server. Back sends "back_click".
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScanDemandScanScreen(scannableItems: List<Container>, viewModel: ScanDemandScanViewModel, onEvent: (String) -> Unit) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Remembered flag handed only to the Verify action; nothing else here reads it.
    val isVerifyingInventory = remember { mutableStateOf(false) }
    // These are plain lists, not state, so changing them does not recompose; each checkbox
    // therefore keeps its own state.
    val checkIndexList = remember { arrayListOf<Int>() }
    val checkedList = remember { arrayListOf<Container>() }
    // Read here so the rows show the counts the sheet set once it closes.
    val sheetShown = sheetState.isVisible
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        LazyColumn(Modifier.padding(16.dp)) {
            // The key lambda passed here returns the position, not the container.
            items(scannableItems.size, ManualScanBottomSheetItemKey({ index, _ -> index }, scannableItems), ManualScanBottomSheetItemType(scannableItems)) { index ->
                val item = scannableItems[index]
                // Starts ticked when the container is already in checkedList, so reopening the
                // sheet, or scrolling a row away and back, shows the earlier tick.
                val checked = remember { mutableStateOf(checkedList.contains(item)) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Updates the visible box first, then the shared lists through
                    // ManualScanCheckChanged with this index and container.
                    Checkbox(checked.value, onCheckedChange = { checked.value = it; ManualScanCheckChanged(checkIndexList, index, item, checkedList)(it) })
                    Text(item.title)
                }
            }
            item(content = ManualScanBottomSheetItem(checkedList, scope, sheetState, ComposableSingletonsScanDemandScanFragment.okButtonText))
        }
    }) {
        Scaffold(topBar = {
            TopAppBar(title = { Text("Scan FNV and frozen") }, navigationIcon = {
                IconButton(onClick = BackClickAction(onEvent)) {
                    Image(painterResource(R.drawable.ic_back_icon), contentDescription = "", modifier = Modifier.size(24.dp))
                }
            })
        }, bottomBar = {
            Column(Modifier.padding(16.dp)) {
                // Disabled while the sheet is visible, so a second show cannot be launched over an
                // open sheet.
                Button(onClick = { scope.launch { sheetState.show() } }, Modifier.fillMaxWidth(), enabled = !sheetShown) {
                    Text(stringResource(R.string.manual_scan))
                }
                Button(onClick = AutoScanBottomListVerifyAction(viewModel, isVerifyingInventory), Modifier.fillMaxWidth()) { Text("Verify") }
            }
        }) { padding ->
            LazyColumn(Modifier.padding(padding).padding(16.dp), content = AutoScanBottomListRowContent(scannableItems))
        }
    }
}

/** One container: its title and contents, and how many of its boxes are scanned. */
@Composable
fun AutoScanItem(container: Container) {
    Column(Modifier.fillMaxWidth().clickable(onClick = AutoScanItemEmptyAction).padding(vertical = 8.dp)) {
        Row {
            Text(container.title, fontWeight = FontWeight.Bold)
            // currentCount over maxCount, for example 2/4 when two of four are counted.
            Text("${container.currentCount}/${container.maxCount}", Modifier.offset(AutoScanItemOffset(8)))
        }
        Text(container.subHeading)
    }
}
