/*
 * A Compose screen where the user picks a root-cause remark for a delivery's live complaint and
 * submits it through the shared HomeVM. ResolveLiveComplaintScreen finds the matching complaint
 * and renders its options through DeliveryComplaintSelection, which reads the view model's remarks
 * map and always adds "Other". Tapping Resolve builds a ResolveLiveComplaintRequest.
 * ComplaintResolutionObserver then reacts to complaintResolutionState: it toggles the shared
 * loader, shows an error dialog, or on success stores the remark locally and redirects back. The
 * screen keeps the selection and text in local state, while loading and results flow through the
 * view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryLiveComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.LiveComplaintResolution
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolveLiveComplaintRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.db_gray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.disabled_grey
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import com.cd.utility.color.lightestPrimaryColor
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_regular
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textLightColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.TextWithCustomBgAndIcon
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

/**
 * The same reDirect callback receives "back_click" from the top bar's back icon and from the
 * observer after a successful submit, so callers cannot tell the two exits apart.
 */
@Composable
fun ResolveLiveComplaintScreen(
    deliveryModel: DeliveryModel,
    viewModel: HomeVM,
    isKeyboardOpen: Boolean,
    reDirect: (String) -> Unit,
) {
    val context = LocalContext.current
    // Holds the exact text of the chosen option; the empty string means nothing is chosen, which
    // keeps Resolve disabled.
    var selectedOption by remember { mutableStateOf("") }
    // Kept in step with selectedOption by the selection callback and true only while "Other" is
    // chosen.
    var showRemarkField by remember { mutableStateOf(false) }
    var customRemark by remember { mutableStateOf("") }
    // Set only when Resolve is tapped. Because it is state, assigning it recomposes the screen, so
    // the observer already holds the submitted text by the time the response arrives.
    var remark by remember { mutableStateOf("") }
    val deliveryId = deliveryModel.delivery.id
    val liveComplaints = deliveryModel.complaints
    // Matches on concernLevel1Id, not complaintId. If complaints is null or nothing matches, the
    // type label is blank and the request and observer fall back to complaintId 0.
    val liveComplaint = liveComplaints?.find { it.concernLevel1Id == deliveryModel.delivery.complaintId }

    Scaffold(topBar = {
        TopAppBar(title = {}, navigationIcon = {

            IconButton(onClick = { reDirect("back_click") }) {
                Image(
                    painter = painterResource(R.drawable.ic_back_icon),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }, backgroundColor = lightWhite, contentColor = textColor, elevation = 0.dp
        )
    }, bottomBar = {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // Info Box
            if (!isKeyboardOpen) {

                // Hidden while the keyboard is open, leaving more room above the bottom bar for
                // the remark field.
                TextWithCustomBgAndIcon(
                    text = "Your complaint resolution remark and quick call will help ensure an effective resolution for the customer",
                    color = lightestPrimaryColor,
                    textColor = textLightColor,
                    icon = R.drawable.ic_info,
                    fontSize = 13.sp,
                    cornerRadius = 10.dp,
                    paddingValues = PaddingValues(8.dp, 6.dp),
                    onClick = {}
                )
                Spacer(modifier = Modifier.height(14.dp))
            }
            // The remark sent is the typed text for "Other" and the option's own text otherwise.
            // For example, choosing "Damaged" sends "Damaged", while choosing "Other" and typing
            // "Road closed" sends "Road closed". The button is enabled only when that chosen
            // remark would be non-empty.
            Button(
                onClick = {
                    remark = if (selectedOption == "Other") customRemark else selectedOption
                    val request = ResolveLiveComplaintRequest(
                        listOf(
                            LiveComplaintResolution(
                                complaintId = liveComplaint?.complaintId ?: 0,
                                remark = remark
                            )
                        )
                    )
                    viewModel.submitComplaintResolution(request)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(1f)
                    .height(45.dp),
                enabled = if (selectedOption == "Other") customRemark.isNotEmpty() else selectedOption.isNotEmpty(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = if (selectedOption.isNotEmpty()) primaryColor else disabled_grey)
            ) {
                Text(
                    text = "Resolve", fontSize = 14.sp
                )
            }
        }
    }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 150.dp)
        ) {
            // Complaint Type
            Text(
                text = "Complaint Type", color = db_gray, fontSize = 12.sp, fontFamily = poppins_medium, fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = liveComplaint?.concernLevel1Name ?: "", fontSize = 15.sp, fontFamily = poppins_medium, fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "Root cause and Resolution",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = poppins_medium,
            )
            Spacer(modifier = Modifier.height(6.dp))

            // The callback updates both pieces of state together, so the remark field shows
            // exactly when "Other" is selected.
            DeliveryComplaintSelection(
                selectedValue = selectedOption, liveComplaint, viewModel
            ) { option ->
                selectedOption = option
                // Switching away from "Other" hides the field but does not clear customRemark, so
                // coming back to "Other" shows the earlier text and sends it again.
                showRemarkField = option == "Other"
            }
            Spacer(modifier = Modifier.height(20.dp))

            // The field is the only source of the remark when "Other" is chosen, and Resolve stays
            // disabled until something is typed.
            if (showRemarkField) {
                OutlinedTextField(
                    value = customRemark,
                    onValueChange = { customRemark = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppins_regular,
                    ),
                    label = { Text("Remark") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = primaryColor,
                        unfocusedBorderColor = primaryColor,
                        focusedLabelColor = primaryColor
                    ),
                )
            }
        }
    }

    // Observe API response
    ComplaintResolutionObserver(context, remark, deliveryId, liveComplaint?.complaintId ?: 0, viewModel, reDirect)
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * Must be composed alongside the screen on every recomposition so it receives the latest remark,
 * deliveryId and complaintId, which the success branch writes to the database.
 */
@Composable
fun ComplaintResolutionObserver(
    context: Context,
    remark: String,
    deliveryId: Int,
    complaintId: Int,
    viewModel: HomeVM,
    reDirect: (String) -> Unit,
) {
    // Reads the LiveData as Compose state; its value is null until the view model has posted
    // anything.
    val response = viewModel.complaintResolutionState.observeAsState()
    // Home's view model is shared: the answer found on entry is the last complaint's, not this one's.
    val lastComplaintsAnswer = remember { response.value }
    // This when runs once for each new state value, not on every recomposition of the observer.
    LaunchedEffect(response.value) {
    // Compares by identity with the value captured on entry, so an old result turns into null and
    // falls to the else branch. For example, if the previous complaint ended in SUCCESS, reopening
    // this screen would otherwise call updateDbRemark and navigate back at once.
    when (response.value.takeIf { it !== lastComplaintsAnswer }?.loadingState) {
        // Shows the shared loader while the request is in flight.
        LoadingState.LOADING -> viewModel.isShowLoader().value = true
        LoadingState.ERROR -> {
            viewModel.isShowLoader().value = false
            // Hides the loader and shows the error text in a dialog, leaving the screen open so
            // the user can submit again.
            Utils.dialogOk(
                context, context.getString(R.string.ok), context.getString(R.string.message), response.value?.error.toString()
            )
        }

        LoadingState.SUCCESS -> {
            // The local remark is updated before navigating away, using the remark and ids passed
            // in on the latest recomposition.
            viewModel.updateDbRemark(remark,complaintId,deliveryId)
            viewModel.isShowLoader().value = false
            // Leaves the screen through the same "back_click" path as the back icon.
            reDirect("back_click")
        }

        else -> viewModel.isShowLoader().value = false
    }
    }
}

/**
 * Builds the option list for one complaint category and draws it as single-choice rows. The
 * selection itself lives in the caller, and each tap is reported through onOptionSelected.
 */
@Composable
fun DeliveryComplaintSelection(
    selectedValue: String,
    deliveryLiveComplaint: DeliveryLiveComplaint?,
    viewModel: HomeVM,
    onOptionSelected: (String) -> Unit,
) {
    // The remarks map is collected as state, so the options redraw when the view model replaces
    // the map.
    val complaintResolutionRemarks by viewModel.complaintResolutionRemarks.collectAsState()
    // Keyed by the complaint's concernLevel1Id; a missing complaint or a missing entry gives null,
    // which leaves only "Other".
    val complaintResolutionRemark = complaintResolutionRemarks[deliveryLiveComplaint?.concernLevel1Id]

    // The stored value is one comma-separated string. For example, " Late , ,Damaged" becomes
    // ["Late", "Damaged"], because parts are trimmed and empty parts are dropped.
    val list = if (!complaintResolutionRemark.isNullOrBlank()) {
        complaintResolutionRemark?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toMutableList()
            ?: mutableListOf()
    } else {
        mutableListOf<String>()
    }
    // "Other" is always last. If the stored remarks already contain "Other", it appears twice, and
    // both rows select together because selection compares text.
    list.add("Other")

    Column {
        // A row is selected when its text equals selectedValue. Tapping an already selected row
        // just reports it again, since rows never deselect.
        list.forEach { text ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (selectedValue == text), onClick = { onOptionSelected(text) }, role = Role.RadioButton
                    )
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The checked flag passed to onCheckedChange is ignored, so tapping the icon
                // behaves exactly like tapping the row.
                IconToggleButton(
                    checked = selectedValue == text, onCheckedChange = { onOptionSelected(text) }, modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        painter = if (selectedValue == text) painterResource(R.drawable.ic_rect_checkbox) else painterResource(R.drawable.ic_rect_uncheckbox),
                        contentDescription = "Radio button icon",
                        modifier = Modifier.size(24.dp),
                        tint = primaryColor
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // A weight with fill set to false lets long remarks wrap within the remaining
                // width instead of pushing past the row.
                Text(
                    fontFamily = poppins_medium,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false),
                    text = text,
                    color = db_gray
                )
            }
        }
    }
}
