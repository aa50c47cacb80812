/*
 * Shows one delivery that is already marked, with an Undo button in the bottom bar or, for a live
 * complaint, a Submit button. Undo passes through UndoScreenRootPushCheck, which is handed
 * showAlertDialog, and the dialog's yes calls undoDelivery. For live complaints, each complaint
 * gets a remark dropdown. Its pick is written into homeVM.selectedComplaintOptions, which the
 * Submit button's enabled rule reads. The reason, the products and the remarks all come from
 * viewModel.updateDelivery.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.DeliveryComplaintSelection
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UndoVM

/**
 * A delivery marked on this device: its customer, what was delivered (or why not) and the remarks.
 * Undo (after the route-pushed check and a confirmation) makes it pending again; with a live
 * complaint, a resolution remark is chosen for each complaint and submitted instead. Sends
 * "back_click" and "CallMeNow" to onClick.
 */
@Composable
fun UndoScreen(
    isLiveComplaint: Boolean,
    homeVM: HomeVM,
    data: DeliveryModel,
    isNDComplaint: Boolean,
    activity: FragmentActivity,
    viewModel: UndoVM,
    onClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // Every click on the screen, including the dialog's, goes through this wrapper around onClick.
    val click = UndoScreenClickForwarder(onClick)
    // Remembered so the confirmation stays open across recompositions.
    val showAlertDialog = remember { mutableStateOf(false) }
    // Holds the option picked for each complaint id. It is kept apart from
    // homeVM.selectedComplaintOptions because a pick of "Other" is stored there as "" to hold the
    // typed remark. This map still holds "Other", so the text field stays on screen.
    val chosen = remember { mutableStateOf(mapOf<Int, String>()) }
    // When this is null, the reason, products and remarks are left out, and the address, call
    // button and complaints still show.
    val update = viewModel.updateDelivery.value
    // Submit is enabled only when every id in homeVM.totalComplaintIds has a non-blank remark, so
    // picking "Other" with nothing typed keeps it disabled. An empty id list makes all() return
    // true, which enables it.
    Scaffold(topBar = {
        TopAppBar(title = { Text(data.customer?.name.orEmpty()) }, navigationIcon = {
            IconButton(onClick = { click("back_click") }) {
                Image(painterResource(R.drawable.ic_back_icon), "", Modifier.size(24.dp))
            }
        })
    }, bottomBar = {
        if (isLiveComplaint) Button(
            onClick = UndoScreenSubmitAction(viewModel, data, homeVM, click, context),
            enabled = homeVM.totalComplaintIds.all { !homeVM.selectedComplaintOptions[it].isNullOrBlank() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            content = submitButtonContent()
        ) else Button(
            onClick = UndoScreenRootPushCheck(viewModel, context, activity, showAlertDialog),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.undo)) }
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(data.customer?.address.orEmpty())
            // The not-delivered reason shows only for a non-delivery complaint.
            if (isNDComplaint) Text(update?.notDeliveredReason.orEmpty())
            update?.productList?.forEach { Text("${it.name} × ${it.quantity}") }
            update?.remarks?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            TextButton(onClick = { click("CallMeNow") }) { Text(stringResource(R.string.call_customer)) }
            if (isLiveComplaint) data.complaints?.forEach { complaint ->
                Text(complaint.concernLevel1Name)
                // This is empty before anything is picked.
                val option = chosen.value[complaint.complaintId].orEmpty()
                DeliveryComplaintSelection(option, complaint, homeVM) {
                    // The dropdown writes both maps. For example, picking "Other" for complaint 7
                    // sets chosen[7] to "Other" and the view model's remark for 7 to "", so Submit
                    // stays off until text is typed.
                    chosen.value += complaint.complaintId to it
                    homeVM.selectedComplaintOptions[complaint.complaintId] = if (it == "Other") "" else it
                }
                // The field edits the view model's remark directly, and chosen still holds
                // "Other", so the field stays visible while typing.
                if (option == "Other") OutlinedTextField(
                    value = homeVM.selectedComplaintOptions[complaint.complaintId].orEmpty(),
                    onValueChange = { homeVM.selectedComplaintOptions[complaint.complaintId] = it },
                    label = remarksLabel(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Shown while the undo view model's showLoader is raised.
            if (viewModel.showLoader.value) CircularProgressIndicator()
        }
    }
    // Yes closes the dialog before undoDelivery starts, then sends the same "back_click" as the
    // top bar once undoDelivery calls back. No, or dismissing, only closes the dialog.
    if (showAlertDialog.value) AlertDialog(
        onDismissRequest = { showAlertDialog.value = false },
        text = { Text(stringResource(R.string.do_you_want_to_undo_this_delivery)) },
        confirmButton = {
            TextButton(onClick = {
                showAlertDialog.value = false
                viewModel.undoDelivery(data) { click("back_click") }
            }) { Text(stringResource(R.string.yes)) }
        },
        dismissButton = { TextButton(onClick = { showAlertDialog.value = false }) { Text(stringResource(R.string.no)) } }
    )
}
