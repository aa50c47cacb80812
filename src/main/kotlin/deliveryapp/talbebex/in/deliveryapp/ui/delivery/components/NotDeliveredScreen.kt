/*
 * Runs the mark-not-delivered flow as one Compose screen over NdVM, whose boolean states decide
 * which sheet or dialog shows. The reason list reads three remembered level indices. Picking a
 * reason calls handleInputType, which either opens the hold choices or goes to
 * handleClickListener. That function opens the OTP sheet or calls manageInputSelection to open the
 * remark sheet. Each sheet is driven by a LaunchedEffect keyed on its flag, so handlers only set
 * the flag and the effect shows or hides the sheet. The hold dialog's first choice and the OTP
 * sheet's force mark re-enter this same chain of flags.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.ui.window.Dialog
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.TitleMessageAlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.ReasonData
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.MarkNotDeliveredVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.koin.compose.koinInject

/**
 * Mark not delivered: the reasons of the picked side, level by level, then the customer's OTP where
 * the centre asks for it, then the remark; [onItemClick] gets "back_click", "Camera" and, once the
 * delivery is marked, "MarkDelivered".
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotDeliveredScreen(
    selectedReason: String,
    localStorage: PreferenceDataStore,
    screenType: String,
    imagePath: String?,
    viewModel: NdVM,
    deliveryModel: DeliveryModel,
    onItemClick: (String) -> Unit,
) = CDAppTheme {
    val context = LocalContext.current
    // -1 means nothing is picked at that level; these states are handed to the reason list and to
    // the back button.
    val level1 = remember { mutableIntStateOf(-1) }
    val level2 = remember { mutableIntStateOf(-1) }
    val level3 = remember { mutableIntStateOf(-1) }
    // All three sheets start hidden; the LaunchedEffects below are what open and close them.
    val otpSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val remarkSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val holdSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The hold's dates, shared with the date picker sheet; the end starts as the text (Optional).
    val holdStart = remember { mutableStateOf("") }
    val holdEnd = remember { mutableStateOf("(Optional)") }
    // A LaunchedEffect restarts whenever its key changes and also runs once on first composition.
    // Setting showHoldFurther, showEnterOtp or showRemarkOrPhoto in the handlers below is
    // therefore enough to run the matching toggle on its sheet.
    LaunchedEffect(viewModel.showHoldFurther.value) { toggleStartEndDateSheet(viewModel, holdSheet) }
    LaunchedEffect(viewModel.showEnterOtp.value) { toggleOtpSheet(viewModel, otpSheet) }
    LaunchedEffect(viewModel.showRemarkOrPhoto.value) { toggleRemarkOrPhotoSheet(viewModel, remarkSheet) }
    // The sheets are nested with the OTP sheet outermost, so it covers the remark and hold sheets
    // if more than one is open. Each content lambda builds its action object and invokes it inside
    // the sheet.
    ModalBottomSheetLayout({ EnterOtpSheetContent(viewModel, otpSheet, LocalSoftwareKeyboardController.current, onItemClick)() }, sheetState = otpSheet) {
        ModalBottomSheetLayout({ RemarkOrPhotoSheetContent(viewModel, remarkSheet, onItemClick)() }, sheetState = remarkSheet) {
        // The hold's dates are only composed while they are asked for.
        ModalBottomSheetLayout({ Box(Modifier.heightIn(min = 1.dp)) { if (viewModel.showHoldFurther.value) ShowBottomSheetDatePickerContent(remember { mutableStateOf(false) },
            viewModel, remember { mutableStateOf(false) }, holdStart, holdEnd, context, onItemClick) } }, sheetState = holdSheet) {
            // The back button is given level2, level3 and onItemClick, and the header shows
            // selectedReason.
            Scaffold(topBar = {
                TopAppBar({ NotDeliveredReasonHeader(viewModel, false, selectedReason)() },
                    navigationIcon = { NotDeliveredBackButton(onItemClick, level2, level3, false)() })
            }) {
                // Built as the list is read, so the level-one index is the current one.
                LazyColumn(Modifier.padding(it)) {
                    // The list gets the side data, every level state and level1's current value,
                    // and is invoked with this LazyListScope to add its items.
                    NotDeliveredReasonListContent(selectedReason, level1, viewModel.sideDataList, level2, level1.intValue, context, level3, viewModel, onItemClick)(this)
                }
            }
        }
        }
    }
    // Each dialog below is composed only while its flag holds true, so clearing the flag in a
    // dismiss action removes the dialog.
    if (viewModel.isShowAlert.value)
        TitleMessageAlertDialog("Message", viewModel.errorMsg.value, "OK", NotDeliveredDismissAlert(viewModel), HideAlertAction(viewModel))
    // Raised by handleInputType when the picked reason is the customer's hold.
    if (viewModel.showFutureQtyChange.value) HoldOptionsDialog(viewModel, onItemClick)
    if (viewModel.isDoneConfirmation.value)
        // The title and message are read from doneTitle and remarkReceived at the moment the
        // dialog shows.
        TitleMessageAlertDialog(viewModel.doneTitle.value, viewModel.remarkReceived.value, "OK",
            ConfirmationDoneDismissAction(viewModel), ConfirmationDoneRemarkAction(viewModel, onItemClick))
    if (viewModel.showAddressChangeAlert.value)
        TitleMessageAlertDialog("Address changed", "The customer's address has changed.", "OK",
            CancelAddressChangeAlertAction(viewModel), HideAddressChangeAlertAction(viewModel))
}

/** One reason row; a tap hands its index on. */
@Composable
fun ReasonItem(index: Int, text: String, onClick: (Int) -> Unit) =
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable { onClick(index) }, elevation = 2.dp) {
        Text(text, Modifier.padding(16.dp))
    }

/** A reason group with reasons (or groups) under it opens them; an empty one cannot be picked. */
fun handleClickEvent(context: Context, viewModel: NdVM, sideData: SideData, onItemClick: (String) -> Unit, setPosition: () -> Unit) {
    // A group opens when it has reasons of its own or a non-empty list of nested groups. For
    // example, a group with no reasons and a null sideData list only shows the toast naming its
    // reason, and setPosition is not called.
    if (sideData.reasonData.isNotEmpty() || !sideData.sideData.isNullOrEmpty()) setPosition()
    else showToast(context, "No reason under ${sideData.reason}")
}

/** The reason is picked: it is kept, then the OTP or the input follows. */
fun handleInputType(context: Context, viewModel: NdVM, reasonData: ReasonData, onItemClick: (String) -> Unit) {
    // The reason is stored before branching, so the hold path and the remark sheet's heading both
    // read it. The hold check compares subReason with the string resource in the current language,
    // so only an exact match opens the hold choices.
    viewModel.reasonData = reasonData
    // The customer's hold offers today only, today with a future quantity change, or later dates.
    if (reasonData.subReason == context.getString(R.string.customer_wants_to_hold)) viewModel.showFutureQtyChange.value = true
    else handleClickListener(viewModel.otpRequired.value, viewModel, viewModel.reasonInputType, onItemClick)
}

/** Asks for the customer's OTP first where it is required and not yet verified (nor forced past). */
fun handleClickListener(otpRequired: Boolean, viewModel: NdVM, inputType: Int, onItemClick: (String) -> Unit) {
    // Stored before the OTP check, so the force-mark button in the OTP sheet can later resume with
    // the same input type.
    viewModel.selectedInputType.intValue = inputType
    // The OTP is asked for only when it is required, not verified and not forced. For example, a
    // required OTP that is already verified goes straight to the input.
    if (otpRequired && !viewModel.isOtpVerified.value && !viewModel.forceMark.value) viewModel.showEnterOtp.value = true
    else manageInputSelection(inputType, viewModel, onItemClick)
}

/** Opens the remark sheet; input type 102 takes a photo first. */
fun manageInputSelection(inputType: Int, viewModel: NdVM, onItemClick: (String) -> Unit) {
    // Clears the OTP flag, so its sheet closes whenever the flow moves on, including after a force
    // mark.
    viewModel.showEnterOtp.value = false
    // Type 102 with no photo yet sends the screen to the camera first. With a photo already taken,
    // or with any other type, the flow goes straight on.
    if (inputType == 102 && viewModel.imagePath.value == null) onItemClick("Camera")
    // Set even when the camera is opened, so the remark sheet is already up when the screen comes
    // back.
    viewModel.showRemarkOrPhoto.value = true
}

/** Opens the remark sheet with [remark] written in, when there is one. */
fun showBottomSheetRemarkIf(viewModel: NdVM, remark: String, onItemClick: (String) -> Unit) {
    // An empty or whitespace-only remark leaves the sheet and the current remark untouched.
    if (remark.isBlank()) return
    viewModel.remark.value = remark
    viewModel.showRemarkOrPhoto.value = true
}

fun setShowRetryMessage(state: MutableState<Boolean>, value: Boolean) = run { state.value = value }

fun setIsVisible(state: MutableState<Boolean>, value: Boolean) = run { state.value = value }

/** Sends the customer the OTP by the picked way ("sms", "whatsapp" or "call"). */
fun MarkNotDeliveredFromSmsOrWhatsappOrCall(viewModel: NdVM, context: Context, type: String, phone: String) =
    viewModel.sendOtpTask(phone)

/** The remark (and photo) of the reason, then the marking. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MarkNotDeliveredBottomSheet(viewModel: NdVM, sheetState: ModalBottomSheetState, onItemClick: (String) -> Unit) =
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // A null subReason shows an empty line.
        Text(viewModel.reasonData.subReason ?: "")
        // The field writes straight into viewModel.remark, so a remark set by
        // showBottomSheetRemarkIf appears here.
        OutlinedTextField(viewModel.remark.value, { viewModel.remark.value = it }, Modifier.fillMaxWidth(), label = { Text("Remark") })
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The label changes to Retake photo once imagePath holds a path.
            TextButton({ onItemClick("Camera") }) { Text(if (viewModel.imagePath.value == null) "Photo" else "Retake photo") }
            // Submit is disabled while isShowLoader is true, so a second tap can't start another
            // marking in the meantime. The callback passed to markNotDelivered sends
            // MarkDelivered.
            Button({ viewModel.markNotDelivered { onItemClick("MarkDelivered") } }, enabled = !viewModel.isShowLoader.value) { Text("Submit") }
        }
    }

/** The customer's OTP: sent by SMS, WhatsApp or a call, valid while the 30 s timer runs, then checked. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomerMarkNotDeliveredBottomSheet(viewModel: NdVM, sheetState: ModalBottomSheetState, keyboardController: SoftwareKeyboardController?,
    deliveryModel: DeliveryModel, onItemClick: (String) -> Unit) = Column(Modifier.fillMaxWidth().padding(16.dp)) {
    val context = LocalContext.current
    // MarkNotDeliveredVM comes from Koin and holds the channel flags and isDisable that the timer
    // and the buttons share.
    val markVM = koinInject<MarkNotDeliveredVM>()
    val scope = rememberCoroutineScope()
    // The OTP state sits in a remembered Ref.ObjectRef, so verifyOtpAfterDelay gets the holder
    // rather than a copied string.
    val otp = remember { Ref.ObjectRef<MutableState<String>>().apply { element = mutableStateOf("") } }
    val timeData = remember { mutableStateOf(0L) }
    val showRetryMessage = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    // Wraps an existing state in a Ref.ObjectRef without copying it, so the timer and the buttons
    // read and write the same MutableState.
    fun ref(state: MutableState<Boolean>) = Ref.ObjectRef<MutableState<Boolean>>().apply { element = state }
    val isDisable = remember { ref(markVM.isDisable) }
    // Remembered, so one timer lives for the sheet's composition. It gets the seconds state, the
    // view model, isDisable, the three channel flags, showRetryMessage and isVisible.
    val timer = remember { CustomerMarkNotDeliveredCountDownTimer(timeData, viewModel, isDisable, ref(markVM.isCall), ref(markVM.isWhatsapp), ref(markVM.isSMS), showRetryMessage, isVisible) }
    // The send action holds the same timer and isDisable, and it receives the picked type when
    // called.
    val send = remember { CustomerMarkNotDeliveredSendAction(timer, isDisable, viewModel, context, deliveryModel, showRetryMessage) }
    Text("Enter the OTP sent to ${deliveryModel.customer?.name ?: "the customer"}")
    // The send buttons show only while isVisible is true. Each is enabled while isDisable holds
    // true, and the seconds below show while it is false, so one flag switches between sending and
    // counting down.
    if (isVisible.value) Row {
        // Each button sets its own channel flag to true before calling send with its type.
        listOf("sms" to markVM.isSMS, "whatsapp" to markVM.isWhatsapp, "call" to markVM.isCall).forEach { (type, chosen) ->
            TextButton({ chosen.value = true; send(type) }, enabled = isDisable.element.value) { Text(type.uppercase()) }
        }
    }
    if (showRetryMessage.value) Text("The OTP has expired, send it again")
    if (!isDisable.element.value) Text("${timeData.value} s")
    OutlinedTextField(otp.element.value, { otp.element.value = it }, Modifier.fillMaxWidth(), label = { Text("OTP") })
    // Verify is enabled only for a non-blank OTP. It hides the keyboard, then runs
    // verifyOtpAfterDelay in the sheet's coroutine scope, which is cancelled when the sheet leaves
    // composition.
    Button({ keyboardController?.hide(); scope.launch { verifyOtpAfterDelay(viewModel, otp) } }, enabled = otp.element.value.isNotBlank()) { Text("Verify") }
    // Shown only when isForceNd is true. Setting forceMark makes later handleClickListener calls
    // skip the OTP, and the stored selectedInputType resumes the flow at the remark step.
    if (viewModel.isForceNd.value) TextButton({ viewModel.forceMark.value = true; manageInputSelection(viewModel.selectedInputType.intValue, viewModel, onItemClick) }) {
        Text("Mark without OTP")
    }
}

/** The hold's choices: today only goes on to the remark; a quantity change opens its own screen. */
@Composable
fun HoldOptionsDialog(viewModel: NdVM, onItemClick: (String) -> Unit) = Dialog({ viewModel.showFutureQtyChange.value = false }) {
    // None of the three handlers here uses ReasonItem's index.
    Card { Column(Modifier.padding(8.dp)) {
        ReasonItem(0, stringResource(R.string.hold_today_only)) {
            viewModel.showFutureQtyChange.value = false
            // Today only closes the dialog and takes the same path as any other reason, with the
            // OTP first where it is required.
            handleClickListener(viewModel.otpRequired.value, viewModel, viewModel.reasonInputType, onItemClick)
        }
        // The quantity change hands off to the caller with FutureQtyChange.
        ReasonItem(1, stringResource(R.string.hold_today_and_change_qty)) { onItemClick("FutureQtyChange") }
        // Further hold closes this dialog and raises showHoldFurther. That flag opens the date
        // sheet through its LaunchedEffect and also composes the picker inside it.
        ReasonItem(2, stringResource(R.string.hold_further)) { viewModel.showFutureQtyChange.value = false; viewModel.showHoldFurther.value = true }
    } }
}

/** A date of the hold: a start after now (tomorrow at first), an end from the start on; OK hands the picked day on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyDatePickerDialog(isDisplayed: MutableState<Boolean>, viewModel: NdVM, isOutOfPastMonth: Boolean, onClick: (String, Long) -> Unit) {
    // The start picker (isOutOfPastMonth true) opens on now plus 86,400,000 ms, 24 hours ahead,
    // and allows only days after the current millisecond. The end picker opens with nothing picked
    // and allows days from viewModel.startDate on; the start day itself is allowed, since the
    // check is >=.
    val state = rememberDatePickerState(if (isOutOfPastMonth) System.currentTimeMillis() + 86_400_000 else null, selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long) =
            if (isOutOfPastMonth) utcTimeMillis > System.currentTimeMillis() else utcTimeMillis >= viewModel.startDate.longValue
    })
    // Composed only while isDisplayed is true. The dismiss request and Cancel use the same
    // DismissDatePickerAction, and OK gets a remembered String Ref that lasts across
    // recompositions.
    if (isDisplayed.value) DatePickerDialog(DismissDatePickerAction(isDisplayed),
        { TextButton(DatePickerConfirmAction(isDisplayed, state, remember { Ref.ObjectRef<String>() }, onClick)) { Text("OK") } },
        dismissButton = { TextButton(DismissDatePickerAction(isDisplayed)) { Text("Cancel") } }) { DatePicker(state) }
}

/** The two sides a delivery can fail on. */
@Composable
fun NotDeliveredOption_BottomSheet(defaultValue: String?, onOptionSelected: (String) -> Unit) = Column(Modifier.fillMaxWidth().padding(16.dp)) {
    Text("Select not delivered reason")
    // The first of each pair is what onOptionSelected receives and the second is the label shown.
    // Both rows carry index 0, which the handler ignores.
    listOf("OurSideReason" to "Our side", "CustomerReason" to "Customer side").forEach { (reason, label) ->
        ReasonItem(0, label) { onOptionSelected(reason) }
    }
}
