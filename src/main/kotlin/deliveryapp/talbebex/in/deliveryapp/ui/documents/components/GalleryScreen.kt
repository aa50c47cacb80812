/*
 * Presents a captured document photo with the entry fields its type needs, and drives GalleryVM
 * through verify, an optional Aadhaar OTP, and upload. The view model's Compose states choose the
 * button (Verify, Upload or a loader) and lock the fields once verified. Its LiveData upload and
 * verification states go to handleDocumentUploadState and handleDocVerificationState, which share
 * the isErrorHandled flag. isShowOtpSheet opens and closes the OTP sheet, filled by
 * ShowBottomSheetEnterOtpContent. GalleryBottomSheet lays out an OTP entry whose resend countdown
 * restarts each time the sheet shows or an OTP is resent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

/** The fields each document type is checked by: its number and the holder's name, birth date or IFSC. */
private fun fieldsOf(vm: GalleryVM): List<Pair<String, MutableState<String>>> =
    when (vm.docType) {
        "pn" -> listOf("PAN number" to vm.number, "Name as on PAN" to vm.name, "Date of birth (YYYY-MM-DD)" to vm.dateOfBirth)
        "dl" -> listOf("Driving licence number" to vm.number, "Name as on licence" to vm.name, "Date of birth (YYYY-MM-DD)" to vm.dateOfBirth)
        "cq" -> listOf("Account number" to vm.number, "IFSC" to vm.ifsc, "Account holder name" to vm.name)
        "ad" -> listOf("Aadhaar number" to vm.number, "Name as on Aadhaar" to vm.name)
        else -> emptyList()
    }

/**
 * Looks the type up in Utils.getPendingDocumentList(); an unknown type or a null list gives
 * "Document".
 */
fun getToolbarHeading(docType: String) =
    Utils.getPendingDocumentList().documentModels?.firstOrNull { it.type == docType }?.docName ?: "Document"

/**
 * The document's photo and the details it is checked by: "Verify" checks them (Aadhaar asks for the OTP in a
 * sheet), then "Upload" sends the photo; the upload and verification states report "Back" (and "ag") to [onClick].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalleryScreen(viewModel: GalleryVM, onClick: (String) -> Unit) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val otpBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val keyboardController = LocalSoftwareKeyboardController.current
    val uploadState = viewModel.documentUploadState.observeAsState(BaseState())
    val verificationState = viewModel.docVerificationState.observeAsState(BaseState())
    val isErrorHandled = remember { mutableStateOf(false) }
    // Keyed on filePath, so the file is decoded once rather than on each recomposition. decodeFile
    // returns null for a missing or unreadable file, and the image is then left out.
    val bitmap = remember(viewModel.filePath) { BitmapFactory.decodeFile(viewModel.filePath) }
    // Each effect relaunches when its LiveData emits a new BaseState. Both start from an empty
    // BaseState, so each handler also runs once on first composition.
    LaunchedEffect(uploadState.value) { handleDocumentUploadState(uploadState, viewModel, context, onClick, isErrorHandled) }
    LaunchedEffect(verificationState.value) { handleDocVerificationState(verificationState, viewModel, onClick, isErrorHandled) }
    LaunchedEffect(viewModel.snackBarMessage.value) {
        if (viewModel.snackBarMessage.value.isNotEmpty()) {
            scaffoldState.snackbarHostState.showSnackbar(viewModel.snackBarMessage.value)
            // Clearing the message after it is shown lets the same text be shown again later,
            // since an unchanged key would not relaunch this effect.
            viewModel.snackBarMessage.value = ""
        }
    }
    // The sheet follows isShowOtpSheet: verifyDocument's Aadhaar path sets it true to open the
    // sheet, and a successful OTP submit sets it false.
    LaunchedEffect(viewModel.isShowOtpSheet.value) { if (viewModel.isShowOtpSheet.value) otpBottomSheetState.show() else otpBottomSheetState.hide() }
    ModalBottomSheetLayout(sheetState = otpBottomSheetState,
        sheetContent = { ShowBottomSheetEnterOtpContent(viewModel, otpBottomSheetState, keyboardController)() }) {
        Scaffold(scaffoldState = scaffoldState, topBar = {
            TopAppBar(title = { GalleryTopBarTitle(viewModel)() }, navigationIcon = { GalleryBackButton(onClick)() })
        }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
                bitmap?.let { Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().height(220.dp)) }
                // Fields come from fieldsOf, so a type it does not list shows none. They are
                // disabled once isDocVerified is true, so the checked details cannot change before
                // upload.
                fieldsOf(viewModel).forEach { (label, value) ->
                    OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth(), enabled = !viewModel.isDocVerified.value, label = { Text(label) })
                }
                // A loader shows while a check runs. Upload shows when the type has no fields or
                // is verified; otherwise Verify shows. For example, a "pn" document starts at
                // Verify and switches to Upload once a name match status arrives, or after a
                // server or network failure.
                if (viewModel.isShowLoader.value) CircularProgressIndicator()
                else if (fieldsOf(viewModel).isEmpty() || viewModel.isDocVerified.value) {
                    Button({ viewModel.uploadDocument() }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text_Poppins_SemiBold_14dp_white("Upload") }
                } else {
                    Button({ viewModel.verifyDocument() }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text_Poppins_SemiBold_14dp_white("Verify") }
                }
            }
        }
    }
}

/** The Aadhaar OTP: its field, "Submit", and a new OTP once the 30 second timer has run out. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalleryBottomSheet(viewModel: GalleryVM, otpBottomSheetState: ModalBottomSheetState, keyboardController: SoftwareKeyboardController?) {
    // Apart from the reset in the effect below, these states are changed only through
    // GalleryCountDownTimer, which receives all of them. The countdown starts at 30 seconds.
    val timeData = remember { mutableStateOf(30L) }
    val isDisable = remember { mutableStateOf(false) }
    val showRetryMessage = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(false) }
    val channels = remember { List(3) { mutableStateOf(false) } }
    // round is bumped on each resend, so the effect below restarts the countdown even though the
    // sheet stays visible.
    val round = remember { mutableStateOf(0) }
    // Each change of sheet visibility or round disposes the previous timer through the
    // CountDownTimerDisposable this effect returns. It then hides the resend button and the retry
    // hint, and builds a new timer.
    DisposableEffect(otpBottomSheetState.isVisible, round.value) {
        isVisible.value = false
        showRetryMessage.value = false
        val timer = GalleryCountDownTimer(timeData, isDisable, channels[0], channels[1], channels[2], showRetryMessage, isVisible)
        // The timer starts only while the sheet is visible, so a hidden sheet has no countdown
        // running.
        if (otpBottomSheetState.isVisible) timer.start()
        CountDownTimerDisposable(timer)
    }
    Column(Modifier.padding(16.dp)) {
        Text_Poppins_SemiBold_16dp_Black("Enter OTP")
        OutlinedTextField(viewModel.otp.value, { viewModel.otp.value = it }, Modifier.fillMaxWidth(), label = { Text("OTP") })
        if (showRetryMessage.value) Text("Didn't get the OTP?")
        if (isVisible.value) {
            // Resend calls verifyDocument again, which for Aadhaar requests a new OTP and stores a
            // new transaction id. Incrementing round first restarts the timer.
            Button({ round.value++; viewModel.verifyDocument() }) { Text_Poppins_SemiBold_14dp_white("Resend OTP") }
        } else Text("Resend OTP in ${timeData.value}s")
        // submitAadhaarOtp pairs otp.value with the transaction id stored by the last OTP request.
        Button({ keyboardController?.hide(); viewModel.submitAadhaarOtp() }, Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text_Poppins_SemiBold_14dp_white("Submit")
        }
    }
}
