/*
 * Renders the instant order list and the chain of sheets that follows a tap on a picked order.
 * Remembered flags decide which of the picked sheet, the not-delivered sheet and the
 * away-from-customer dialog is composed. clickedPickedItem carries the tapped order between them.
 * Card taps pass through a local onClick that keeps Picked-tab card taps for the sheet and hands
 * every other tap to onChange. When instantData reaches SUCCESS or ERROR, an effect resets the
 * responses and reloads the orders.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.beans.instant.InstantLosBottomMenuBean
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.common.InstantLosBottomMenuItem
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.TextBlackSemiBold14
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.composables.ComposableSingletonsInstantTopAppBar
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantLosBottomMenuItemTypeEnum
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantSharedViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM

/**
 * The instant order list: a bar with the profile and sync buttons, the orders of the selected tab
 * (Assigned, Picked, Done) and the tabs with their counts. A picked order opens a sheet to deliver
 * it. [onButtonClick] gets the bar's and the gates' actions, [onChange] an order's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstantDeliveryScreen(
    viewModel: InstantVM,
    sharedViewModel: InstantSharedViewModel,
    onButtonClick: (String) -> Unit,
    onChange: (String, InstantModel) -> Unit,
) {
    val context = LocalContext.current
    // Set only by a card tap on the Picked tab. Both sheets and the dialog read it, and closing a
    // sheet leaves it in place.
    val clickedPickedItem = remember { mutableStateOf<InstantModel?>(null) }
    val showPickedBottomSheetState = remember { mutableStateOf(false) }
    val showNotDeliveredBottomSheetState = remember { mutableStateOf(false) }
    val showForceSaleMarkOrderDialogState = remember { mutableStateOf(false) }
    val marked = viewModel.instantData.observeAsState().value
    // A picked order (or a failed pick) reloads the list from the server.
    LaunchedEffect(marked?.loadingState) {
        // The effect is keyed on loadingState, so it runs again only when the state changes. Two
        // results in a row with the same state reach this check once unless the state changes
        // between them.
        if (marked?.loadingState == LoadingState.SUCCESS || marked?.loadingState == LoadingState.ERROR) {
            viewModel.resetAllResponses()
            viewModel.getInstant(context, true)
        }
    }
    // This is the index into lists: 0 is Assigned, 1 is Picked and 2 is Done. Reading intValue
    // here recomposes the screen when the tab changes.
    val selected = viewModel.selectedBottomMenuItemIndexState.intValue
    // The tab row indexes this list by each enum entry's position. The entries and these lists
    // must therefore stay in the same order, and there must be no more entries than lists.
    val lists = listOf(viewModel.assignedStateList, viewModel.pickedStateList, viewModel.doneStateList)
    // Only a listCard tap while the Picked tab (1) is shown is kept here. For example, the same
    // tap on Assigned (0) goes straight to onChange("listCard", item).
    val onClick: (String, InstantModel) -> Unit = { tag, item ->
        if (tag == "listCard" && selected == 1) {
            clickedPickedItem.value = item
            // PickedItemsOpenPickedSheet is built with the picked sheet's flag, and the function
            // it returns runs at once.
            PickedItemsOpenPickedSheet(showPickedBottomSheetState)()
        } else onChange(tag, item)
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {},
            actions = {
                IconButton(onClick = { onButtonClick("Profile") }, content = ComposableSingletonsInstantTopAppBar.profileIcon)
                IconButton(onClick = { onButtonClick("Refresh") }, content = ComposableSingletonsInstantTopAppBar.refreshIcon)
            }
        )
        val items: List<Any?> = lists[selected]
        LazyColumn(Modifier.weight(1f)) {
            items(
                items.size,
                contentType = InstantProductContentType({ null }, items)
            ) {
                // The builder returns an item-scope function, which is applied here to this
                // LazyItemScope and the row index. The attendance and checkout flags are read on
                // each composition.
                InstantProductItemContent(
                    items, viewModel.isAttendanceMarked.value, viewModel.isCheckoutMarked.value, viewModel, onButtonClick, onClick
                ).invoke(this, it)
            }
        }
        Row(Modifier.fillMaxWidth()) {
            // Each tab shows the size of its list as its count and is highlighted when its index
            // is the selected one. A tap saves the index and refreshes through the view model.
            InstantLosBottomMenuItemTypeEnum.entries.forEachIndexed { index, type ->
                InstantLosBottomMenuItem(
                    InstantLosBottomMenuBean(type, lists[index].size), Modifier.weight(1f), index == selected
                ) { viewModel.saveSelectedBottomMenuItemAndRefreshData(context, index) }
            }
            if (viewModel.showLosDelivery.value) {
                TextButton(onClick = InstantDeliveryLosOrdersAction(onButtonClick)) { TextBlackSemiBold14("LOS") }
            }
        }
    }
    if (showPickedBottomSheetState.value) {
        ModalBottomSheet(onDismissRequest = { showPickedBottomSheetState.value = false }) {
            TextBlackSemiBold14("${stringResource(R.string.box_id)} - ${clickedPickedItem.value?.instant?.package_id}")
            // This handler gets the dialog's flag as well as this sheet's flag, and it is the only
            // call that is given the dialog's flag.
            TextButton(onClick = InstantPickedDeliveredAction(PickedItemsDeliverClick(
                viewModel, clickedPickedItem, onChange, showForceSaleMarkOrderDialogState, showPickedBottomSheetState
            ))) { TextBlackSemiBold14("Delivered") }
            // It is given both sheet flags so that this button can move from the picked sheet to
            // the not-delivered sheet.
            TextButton(onClick = InstantPickedNotDeliveredAction(
                PickedItemsSwitchToNotDelivered(showPickedBottomSheetState, showNotDeliveredBottomSheetState)
            )) { TextBlackSemiBold14("Not Delivered") }
        }
    }
    if (showNotDeliveredBottomSheetState.value) {
        ModalBottomSheet(onDismissRequest = { showNotDeliveredBottomSheetState.value = false }) {
            TextButton(onClick = InstantNotDeliveredOurSideAction(
                PickedItemsOurSideReasonClick(onChange, clickedPickedItem, showNotDeliveredBottomSheetState)
            )) { TextBlackSemiBold14(stringResource(R.string.our_side)) }
            TextButton(onClick = InstantNotDeliveredCustomerSideAction(
                PickedItemsCustomerReasonClick(onChange, clickedPickedItem, showNotDeliveredBottomSheetState)
            )) { TextBlackSemiBold14(stringResource(R.string.customer_side)) }
        }
    }
    // OK sends the order to onChange directly with the listCard tag rather than through the local
    // onClick, so the picked sheet does not open again. Cancel or dismiss only hides the dialog.
    if (showForceSaleMarkOrderDialogState.value) {
        AlertDialog(
            message = "You are away from the customer. Mark this order delivered?",
            positiveButtonText = stringResource(R.string.ok),
            negativeButtonText = stringResource(R.string.cancel),
            onDismiss = { showForceSaleMarkOrderDialogState.value = false },
            onOk = {
                showForceSaleMarkOrderDialogState.value = false
                clickedPickedItem.value?.let { onChange("listCard", it) }
            }
        )
    }
}
