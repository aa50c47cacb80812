/*
 * Lays out the mark-delivered screen as two nested bottom sheets around a scaffold. The outer
 * sheet takes the customer OTP; the inner one shows the wrong-delivery alert. The toolbar, product
 * list and bottom card come from helper types that all receive the same view model, delivery and
 * onClick. Most screen state lives in the view model's Compose states, so the sheets, card and
 * wrong-OTP dialog redraw when it changes. User choices travel up as strings through onClick, for
 * example "Otp_Verify" and "force_verify_otp". The OTP sheet's countdown timer is rebuilt each
 * time OTP entry is toggled and is started only while entry is requested.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.localstorage.PreferenceDataStore
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.Toolbar as DeliveryToolbar
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_OTP_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.OTP_COUNTDOWN_TIME
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.koin.compose.viewmodel.koinViewModel

/**
 * Marking a delivery done: the products as the scan left them, the delivery photo and remark, the
 * customer's OTP where the centre asks for it, and Mark Delivered in the card at the bottom.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScannableNonScannableProductScreen(
    viewModel: ScannableNonScannableProductVM,
    preference: PreferenceDataStore,
    imagePath: String?,
    deliveryModel: DeliveryModel,
    productList: List<DairyProduct>,
    onClick: (String) -> Unit
) {
    // The cast below throws ClassCastException unless this context is the ComponentActivity
    // itself, not a wrapper around it.
    val context = LocalContext.current
    // Shared with the activity, so the delivery update it sends outlives this screen.
    val sharedViewModel: DeliveryDetailsVM = koinViewModel(viewModelStoreOwner = context as ComponentActivity)
    // Reassigned on each recomposition, so the shared view model holds whichever delivery was last
    // passed in.
    sharedViewModel.deliveryModel = deliveryModel
    // Coroutines launched on this scope are cancelled when the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // A null or blank delivery OTP gives false without reading the preference, because &&
    // short-circuits. Otherwise the first composition blocks the main thread until the centre flag
    // is read. remember keeps that read from repeating on later recompositions.
    val isOTPRequired = remember {
        mutableStateOf(!deliveryModel.delivery.otp.isNullOrBlank() && runBlocking { preference.getFirstPreference(CENTRE_OTP_REQUIRED, false) })
    }
    // Read once, blocking, with 0 when the preference is unset. The value is handed to the OTP
    // sheet as its countdown setting.
    val otpCountdownTime = remember { runBlocking { preference.getFirstPreference(OTP_COUNTDOWN_TIME, 0) } }
    // Each sheet has its own state and both start hidden, so opening one never opens the other.
    val otpSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val incorrectDeliverySheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Kept across recompositions so the card always posts to the same main-thread handler.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }
    // Relaunches each time showEnterOtp changes value, letting showOrHideOtpSheet act on the new
    // value. A change arriving mid-call cancels the running call first.
    LaunchedEffect(viewModel.showEnterOtp.value) { showOrHideOtpSheet(viewModel, otpSheetState) }
    // The OTP sheet is the outermost layout, so when it opens it covers the alert sheet as well as
    // the scaffold.
    ModalBottomSheetLayout({
        MarkDeliveredOtpSheetContent(viewModel, otpCountdownTime, otpSheetState, LocalSoftwareKeyboardController.current,
            deliveryModel, coroutineScope, otpSheetState)
    }, sheetState = otpSheetState) {
        ModalBottomSheetLayout({
            Column(Modifier.padding(16.dp)) {
                // The alert title and message start as null and are loaded from preferences by
                // initProductList. orEmpty shows blank text until they arrive.
                Text_Poppins_SemiBold_14dp_Black(viewModel.wrongDeliveryAlertTitle.value.orEmpty())
                Text_Poppins_Medium_14dp_Black(viewModel.wrongDeliveryAlertMsg.value.orEmpty())
                // The Cancel button runs DeliveryConditionsNotMetPrefAction, which receives the
                // same onClick and so can report navigation upward.
                Button(DeliveryConditionsNotMetPrefAction(viewModel, deliveryModel, onClick)) { Text(stringResource(R.string.cancel)) }
            }
        }, sheetState = incorrectDeliverySheetState) {
            // remember(imagePath) rebuilds the has-photo flag whenever the path changes: a null
            // path gives false, a new path gives true. The two bare remembered flags are fresh
            // false states kept across recompositions, and ScannableCardContent's result is
            // invoked at once to draw the card.
            Scaffold(topBar = { ToolbarContent(deliveryModel, onClick, isOTPRequired) }, bottomBar = {
                ScannableCardContent(viewModel, remember(imagePath) { mutableStateOf(imagePath != null) }, isOTPRequired, deliveryModel,
                    coroutineScope, context, imagePath.orEmpty(), sharedViewModel, mainHandler, incorrectDeliverySheetState,
                    remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, onClick)()
            }) {
                // The scaffold's inner padding comes first, so the list is not hidden under the
                // toolbar or the bottom card. The extra 16dp is added inside it.
                LazyColumn(Modifier.padding(it).padding(16.dp),
                    content = ScannableNonScannableProductLazyContent(viewModel, deliveryModel, imagePath.orEmpty(), onClick, isOTPRequired))
            }
        }
    }
    // The dialog sits outside both sheets, so it can appear over either. Both buttons only clear
    // the flag, so each simply closes it.
    if (viewModel.showWrongOTPDialog.value) {
        AlertDialog("Wrong OTP", stringResource(R.string.ok), stringResource(R.string.cancel),
            { viewModel.showWrongOTPDialog.value = false }, { viewModel.showWrongOTPDialog.value = false })
    }
}

/** The mark-delivered card: the button is enabled once the photo is taken and, where asked for, the OTP is entered. */
internal class CardInnerContent(
    private val viewModel: ScannableNonScannableProductVM,
    private val imgPath: MutableState<Boolean>,
    private val isOtpRequired: MutableState<Boolean>,
    private val deliveryModel: DeliveryModel,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val imagePath: String,
    private val sharedViewModel: DeliveryDetailsVM,
    private val mainHandler: Handler,
    private val showIncorrectBottomSheet: MutableState<Boolean>,
    private val handleSlideToDeliverClick: MutableState<Boolean>,
    private val incorrectDeliverySheetState: ModalBottomSheetState,
    private val isHandlingDeliveryMarking: MutableState<Boolean>,
    private val isCashHP: MutableState<Boolean>,
    private val onClick: (String) -> Unit,
    private val isRightDelivery: MutableState<Boolean>
) {
    /**
     * Draws the mark-delivered button and passes its click to MarkDeliveredAction together with
     * every shared flag and sheet state.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Held per card. MarkDeliveredAction receives it, and while it is true the button stays
        // disabled against a second tap.
        val isShowLoading = remember { mutableStateOf(false) }
        // Passed to both the action and the button content, so the wrong-delivery sheet is tracked
        // as already shown across clicks.
        val isSheetShown = remember { mutableStateOf(false) }
        // Worked case: with a photo taken, an OTP required and not yet verified, the condition is
        // true && (false || false) && true, which is false. Once the OTP is verified it becomes
        // true, and it drops back to false while loading is shown.
        Button(
            MarkDeliveredAction(viewModel, deliveryModel, coroutineScope, context, imagePath, sharedViewModel, isShowLoading, mainHandler,
                showIncorrectBottomSheet, isSheetShown, incorrectDeliverySheetState, isHandlingDeliveryMarking, isOtpRequired, isCashHP, onClick),
            Modifier.fillMaxWidth().padding(16.dp),
            enabled = imgPath.value && (!isOtpRequired.value || viewModel.isOTPVerified.value) && !isShowLoading.value
        ) { MarkDeliveredButtonContent(showIncorrectBottomSheet, isSheetShown) }
    }
}

/** Asks for a photo of the delivered products before the camera opens. */
@Composable
fun ProofOfDeliveryScreen(onBackClick: () -> Unit, onOpenCamera: () -> Unit) {
    // The system back gesture takes the same path as the on-screen back button.
    BackHandler(onBack = onBackClick)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        ProofOfDeliveryBackButton(onBackClick)
        Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.capture_a_photo))
        Text_Poppins_Medium_14dp_Black(stringResource(R.string.click_on_above_box_to_capture_image))
        // The weighted spacer takes up the remaining height and pushes the capture button to the
        // bottom of the screen.
        Spacer(Modifier.weight(1f))
        Row { ProofOfDeliveryCaptureButton(onOpenCamera) }
    }
}

/** The delivery photo (or the card that opens the camera) and the partner's remark. */
@Composable
fun ImageAndRemark(imagePath: String, viewModel: ScannableNonScannableProductVM, onClick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        // An empty path skips decoding and yields null. decodeFile also returns null for a file it
        // cannot read. In both cases the capture card is shown instead of a broken image.
        val bitmap = remember(imagePath) { imagePath.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeFile(it) } }
        if (bitmap == null) {
            // Tapping the empty card opens the camera through onClick.
            Card(Modifier.fillMaxWidth().height(120.dp).clickable(onClick = CameraCardOpenCamera(onClick))) {
                Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.capture_a_photo))
            }
        } else {
            // Tapping the shown photo goes through CameraCardRetakePhoto, so a new photo can
            // replace it.
            Image(bitmap.asImageBitmap(), stringResource(R.string.delivery_spot_image), Modifier.fillMaxWidth().height(160.dp)
                .clickable(onClick = CameraCardRetakePhoto(onClick)))
        }
        // The field writes straight into the view model's remark state, which initProductList
        // clears when a different delivery is shown.
        OutlinedTextField(viewModel.remarksText.value, { viewModel.remarksText.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.enter_remark_optional)) })
    }
}

/** The customer's OTP: a tap asks for it until it is verified. */
@Composable
fun OTPCard(viewModel: ScannableNonScannableProductVM, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // The label follows isOTPVerified on each recomposition, so it flips to the verified text
        // as soon as verification succeeds.
        Text_Poppins_SemiBold_14dp_Black(stringResource(if (viewModel.isOTPVerified.value) R.string.verified else R.string.enter_otp))
    }
}

/** The products of one kind, each with the quantity ordered. */
@Composable
fun DetailsCard(productList: List<DairyProduct>, viewModel: ScannableNonScannableProductVM) = Card(Modifier.fillMaxWidth()) {
    // Each product becomes one line; for example, a product named Milk with qty 2 shows "Milk x
    // 2".
    Column(Modifier.padding(10.dp)) { productList.forEach { Text_Poppins_Medium_14dp_Black("${it.name} x ${it.qty}") } }
}

/** The delivery's boxes and bags, under the package code. */
@Composable
fun BoxCard(productList: List<DairyProduct>, packetId: String?) = Card(Modifier.fillMaxWidth()) {
    Column(Modifier.padding(10.dp)) {
        // A null package code shows as blank text.
        Text_Poppins_SemiBold_14dp_Black(packetId.orEmpty())
        // All products' containers are flattened into one list, and a null container list counts
        // as empty. For example, products holding 2 and 1 containers give 3 lines.
        productList.flatMap { it.containerList.orEmpty() }.forEach { Text_Poppins_Medium_14dp_Black(it.containerType) }
    }
}

/**
 * DairyProductsItemContent's invoke needs both the content object and the item scope. with
 * supplies the object, and the labelled this supplies the LazyItemScope.
 */
@Composable
fun LazyItemScope.ProductListSection(scannableProductList: List<DairyProduct>, viewModel: ScannableNonScannableProductVM, deliveryModel: DeliveryModel) =
    with(DairyProductsItemContent(scannableProductList, viewModel, deliveryModel)) { this@ProductListSection.invoke() }

/**
 * Asks for the OTP sent to the customer. "Otp_Verify" checks what was typed; once the countdown is
 * down to [otpCountDownTimer] seconds, "force_verify_otp" lets the partner go on without it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MarkDeliveredOTPBottomSheet(
    showEnterDeliveryOtp: MutableState<Boolean>,
    otpCountDownTimer: Int,
    deliveryOtpEntered: MutableState<String>,
    otpBottomSheetState: ModalBottomSheetState,
    keyboardController: SoftwareKeyboardController?,
    deliveryModel: DeliveryModel,
    onItemClick: (String) -> Unit
) {
    // Starts at 30, so "30s" shows until the timer first updates it.
    val timeData = remember { mutableLongStateOf(30L) }
    // Once the timer sets this to true, the Skip button takes the countdown's place.
    val isForceMark = remember { mutableStateOf(false) }
    val showRetryMessage = remember { mutableStateOf(false) }
    // Keyed on the show flag, so each toggle disposes the previous timer's effect and builds a new
    // one from the current settings.
    DisposableEffect(showEnterDeliveryOtp.value) {
        val timer = MarkDeliveredOTPBottomSheetCountDownTimer(timeData, otpCountDownTimer, isForceMark, mutableStateOf(false), showRetryMessage,
            mutableStateOf(false))
        // A timer built while the flag is false is never started, so hiding the sheet leaves no
        // countdown running.
        if (showEnterDeliveryOtp.value) timer.start()
        // The returned result is what Compose runs when the key changes or the sheet leaves the
        // composition.
        MarkDeliveredOTPBottomSheetDisposable(timer)
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.enter_otp_sent_on_customer_phone))
        // The typed OTP lives in the caller's state, so whoever handles "Otp_Verify" reads it from
        // there.
        OutlinedTextField(deliveryOtpEntered.value, { deliveryOtpEntered.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.enter_otp)) })
        if (showRetryMessage.value) Text(stringResource(R.string.didn_t_receive_the_otp_retry))
        // The keyboard is hidden before "Otp_Verify" is reported, so it does not stay over
        // whatever the check shows next.
        Button({ keyboardController?.hide(); onItemClick("Otp_Verify") }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.submit)) }
        if (isForceMark.value) Button({ onItemClick("force_verify_otp") }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.skip)) }
        else Text("${timeData.longValue}s")
    }
}

/**
 * Suspends until the sheet has finished hiding, so code after the call runs with the sheet already
 * closed.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showOtpVerifiedSheet(sheetState: ModalBottomSheetState) = sheetState.hide()

/** Shows the wrong-delivery alert once, before the partner may mark the delivery anyway. */
@OptIn(ExperimentalMaterialApi::class)
internal fun IncorrectDeliverySheetBlock(incorrectDeliverySheetState: ModalBottomSheetState, viewModel: ScannableNonScannableProductVM,
    context: Context, isSheetShown: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    { ShowWrongDeliveryAlert(incorrectDeliverySheetState, viewModel, context, isSheetShown) }

/** What follows the delivery update of each kind of order: the screen goes on by itself. */
internal class DoneDeliveryCallback : () -> Unit { override fun invoke() {} }
/**
 * Invoking this, like the other two callbacks, runs no code at all.
 */
internal class DairyDoneCallback : () -> Unit { override fun invoke() {} }
internal class DefaultDoneCallback : () -> Unit { override fun invoke() {} }

/** The delivery's toolbar as this screen calls it: no sales, the call icon allowed. */
@Composable
fun Toolbar(deliveryModel: DeliveryModel, isOTPRequired: Boolean, isOrderNoOperationAllowed: Boolean, showInCompleteAddress: Boolean,
    onClick: (String) -> Unit) = DeliveryToolbar(deliveryModel, isOrderNoOperationAllowed, true, true, onClick)
