/*
 * Gathers the delivery detail screen's helpers. Most functions forward their arguments to an
 * action class, a sheet toggle or another composable and return its result, so callers reach those
 * parts through one set of names. The composables draw the product and box cards, the voice-note
 * and text-to-speech cards and the top bar; each takes its data as arguments and keeps only its
 * own remembered playback or toggle state. Shared state lives in DeliveryDetailsVM and in the
 * MutableState<DeliveryModel> the caller owns, which the action factories receive directly.
 * Marking done goes through a confirmation dialog and then vm.doneDelivery, whose callback reaches
 * onClick on the main thread.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.ScrollState

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.common.TitleMessageAlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainersItem
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryProductWithProduct
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import kotlinx.coroutines.CoroutineScope

/* The parts of the delivery detail screen that DeliveryDetailScreenContent and its buttons call. */

fun deliveryModelOf(deliveryModel: MutableState<DeliveryModel>) = deliveryModel.value

/**
 * Each of these three wrappers suspends on one sheet toggle, and the caller picks one of the three
 * by name. toggleDairyInventorySheet, for one, hides a visible sheet or shows a hidden one, then
 * sets showInventoryNotDone to false. All three must run inside a coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun showInventorySheetForFnv(sheetState: ModalBottomSheetState, vm: DeliveryDetailsVM) = toggleInventorySheet(sheetState, vm)

@OptIn(ExperimentalMaterialApi::class)
suspend fun showInventorySheetForDairy(sheetState: ModalBottomSheetState, vm: DeliveryDetailsVM) = toggleDairyInventorySheet(sheetState, vm)

@OptIn(ExperimentalMaterialApi::class)
suspend fun showInventorySheetForDefault(sheetState: ModalBottomSheetState, vm: DeliveryDetailsVM) = toggleDefaultInventorySheet(sheetState, vm)

/**
 * Returns the click handler built by ProductInventoryCheck rather than running anything, so the
 * caller passes the result on as an onClick. The context, view models, scope, delivery state and
 * sheet are captured when the handler is built.
 */
@OptIn(ExperimentalMaterialApi::class)
fun cancelDeliveryAction(context: Context, homeVM: HomeVM, coroutineScope: CoroutineScope, deliveryModelState: MutableState<DeliveryModel>,
    sharedViewModel: DeliveryDetailsVM, sheetState: ModalBottomSheetState): () -> Unit =
    ProductInventoryCheck(context, homeVM, coroutineScope, deliveryModelState, sharedViewModel, sheetState)

/**
 * Likewise returns a handler rather than acting, built by DeliveryDetailConfirmAction, which is
 * handed onClick as well.
 */
fun reasonSelectionAction(context: Context, homeVM: HomeVM, coroutineScope: CoroutineScope, deliveryModelState: MutableState<DeliveryModel>,
    sharedViewModel: DeliveryDetailsVM, onClick: (String) -> Unit): () -> Unit =
    DeliveryDetailConfirmAction(context, homeVM, coroutineScope, deliveryModelState, sharedViewModel, onClick)

/**
 * Suspends on checkInventoryAndProceed with the same arguments in a different order; the delivery
 * is passed as the caller's MutableState, not as its current value.
 */
suspend fun handleDeliveryProduct(sharedViewModel: DeliveryDetailsVM, context: Context, onClick: (String) -> Unit, deliveryModel: MutableState<DeliveryModel>) =
    checkInventoryAndProceed(sharedViewModel, context, onClick, deliveryModel)

suspend fun remarkEffect(sharedViewModel: DeliveryDetailsVM) = playRemark(sharedViewModel)

/** Keeps the partner's copy of a WhatsApp-COD cash collection that is still to be collected. */
suspend fun runWhatsappCodUpdate(homeViewModel: HomeVM, cashDelivery: CashDelivery?) {
    // A null cashDelivery skips the repository call entirely. Otherwise the item goes to
    // updateCashCollectionItem as given, and this function suspends until that call returns.
    cashDelivery?.let { homeViewModel.repository.updateCashCollectionItem(it) }
}

fun errorOkClicked() {}

/**
 * Builds the HideInvDialog action and invokes it at once, so calling this runs the action instead
 * of returning a handler. alertDismissRequest below works the same way with HideInventoryNotDone.
 */
fun errorDismissed(vm: DeliveryDetailsVM) = HideInvDialog(vm)()

fun alertDismissRequest(vm: DeliveryDetailsVM) = HideInventoryNotDone(vm)()

@Composable
fun alertConfirm(vm: DeliveryDetailsVM) = InventoryVerifyButton(vm)

@Composable
fun alertDialogTitle() = Text("Inventory not taken")

@Composable
fun alertText(vm: DeliveryDetailsVM) = InventoryMessageText(vm)

/**
 * The dialog gets ShowNonDeliveryDismiss for both of its last two actions, so either one runs that
 * same dismissal.
 */
@Composable
fun showAlertForNonDelivery(vm: DeliveryDetailsVM) = TitleMessageAlertDialog("Not delivered",
    "This delivery can't be marked not delivered now.", "OK", ShowNonDeliveryDismiss(vm), ShowNonDeliveryDismiss(vm))

/** Asks before the delivery is marked done; OK marks it as the proof-of-delivery screen does (doneDelivery), then goes back. */
@Composable
fun ShowConfirmationDoneDialog(storeCashId: Long, isOtpRequired: Boolean, vm: DeliveryDetailsVM, deliveryModel: DeliveryModel, onClick: (String) -> Unit) =
    TitleMessageAlertDialog("Delivery", "Mark ${deliveryModel.customer?.name}'s delivery as done?", "OK", DismissConfirmationAction(vm)) {
        // The dialog is closed first, so it is already gone when doneDelivery starts.
        DismissConfirmationAction(vm)()
        // doneDelivery gets an empty string as its first argument. takeIf turns false into null,
        // so the OTP flag arrives as true or null, never false. The callback posts onClick through
        // a main-looper Handler, so the navigation runs on the main thread whichever thread
        // invokes it.
        vm.doneDelivery("", isOtpRequired.takeIf { it }) { Handler(Looper.getMainLooper()).post { onClick("Delivered_Done") } }
    }

/** A thin bar on the right edge showing how far the column is scrolled. */
fun Modifier.verticalScrollbar(state: ScrollState): Modifier = drawWithContent {
    // Content is drawn first so the bar lands on top of it.
    drawContent()
    // maxValue is 0 when everything fits, so no bar is drawn then, and the division by maxValue
    // below is never by zero.
    if (state.maxValue > 0) {
        // Bar height is the visible share of the total height. With a 1000 px viewport and
        // maxValue 1000, bar = 1000 × 1000 / 2000 = 500 px.
        val bar = size.height * size.height / (size.height + state.maxValue)
        // The top moves in proportion to the scroll. With the same numbers and value 500, top =
        // (1000 − 500) × 500 / 1000 = 250 px; at value 1000 the bar reaches the bottom edge.
        val top = (size.height - bar) * state.value / state.maxValue
        // The bar is 4 dp wide, in light grey, drawn flush against the right edge.
        drawRect(Color.LightGray, Offset(size.width - 4.dp.toPx(), top), Size(4.dp.toPx(), bar))
    }
}

@Composable
fun DetailsCard(items: List<DeliveryProductWithProduct>) = Card(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
    Column(Modifier.padding(12.dp)) {
        // Each product gets one row, with its name at the start and the quantity at the end; an
        // empty list gives an empty card.
        items.forEach { Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text(it.products.name); Text("x ${it.deliveryProductItem.quantity}")
        } }
    }
}

@Composable
fun BoxDetailsCard(items: List<ContainersItem>, packageCode: String?) = Card(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
    Column(Modifier.padding(12.dp)) {
        // Without a package code no heading line is shown, only the container rows.
        packageCode?.let { Text("Package $it") }
        items.forEach { Text("${it.typeName} x ${it.count}") }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryDetailsCardContent(context: Context, deliveryModel: MutableState<DeliveryModel>, sharedViewModel: DeliveryDetailsVM, homeVM: HomeVM,
    coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState, onClick: (String) -> Unit) =
    DeliveryActionButtons(context, homeVM, coroutineScope, deliveryModel, sharedViewModel, sheetState, onClick)

/** The customer's voice note: a tap plays it, another stops it. */
@Composable
fun CustomerVoiceNoteCard(mTitle: String, mContent: String, fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily,
    textAlign: TextAlign, textColor: Color, sharedViewModel: DeliveryDetailsVM) {
    // The player lives in remembered state so it survives recomposition; null means nothing is
    // loaded.
    val player = remember { mutableStateOf<MediaPlayer?>(null) }
    // Keyed on Unit, the effect runs once. Its onDispose releases the player when the card leaves
    // composition, so playback does not outlive the card.
    DisposableEffect(Unit) { onDispose { player.value?.release(); player.value = null } }
    Card(Modifier.fillMaxWidth().clickable {
        // release() returns Unit for an existing player, so the elvis branch runs only when there
        // is none. A new player is set to mContent and prepared asynchronously so the tap does not
        // block. It starts once prepared and is stored before the click returns.
        player.value?.release() ?: MediaPlayer().apply { setDataSource(mContent); setOnPreparedListener { start() }; prepareAsync() }.also { player.value = it; return@clickable }
        // Reached only after an existing player was released; clearing it lets the next tap build
        // a fresh one. A player that has finished playing is still held, so the next tap only
        // releases it, and the tap after that plays again.
        player.value = null
    }) { Text(mTitle, Modifier.padding(12.dp), textColor, fontSize, fontFamily = fontFamily, fontWeight = fontWeight, textAlign = textAlign) }
}

/** Reads the customer's remarks aloud. */
@Composable
fun TextToSpeechCard(mTitle: String, fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily, textAlign: TextAlign, textColor: Color,
    startIcon: ImageVector, endIcon: ImageVector, sharedViewModel: DeliveryDetailsVM) {
    // Remembered so the play state and its icon survive recomposition.
    val isPlayOn = remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth().clickable {
        // The toggle runs before the check, so isPlayOn already holds the new value. speakOut is
        // called only on the tap that switches it on.
        TextToSpeechToggleClick(isPlayOn)()
        if (isPlayOn.value) DeliveryApplication.appInstance.speakOut(mTitle)
    }) {
        Row(Modifier.padding(12.dp)) {
            // The end icon shows the on state and the start icon the off state; neither has a
            // content description.
            Icon(if (isPlayOn.value) endIcon else startIcon, null)
            Text(mTitle, color = textColor, fontSize = fontSize, fontFamily = fontFamily, fontWeight = fontWeight, textAlign = textAlign)
        }
    }
}

/** The detail screen's bar: back, the customer's name, directions and the call. */
@Composable
fun Toolbar(model: DeliveryModel?, salesEnabled: Boolean, isOnline: Boolean, checkIfCallAllowed: Boolean, onViewClick: (String) -> Unit) {
    // A remembered direction flag, handed to ToolbarDirectionIcon along with a fixed false.
    val direction = remember { mutableStateOf(false) }
    // The bar's own background is transparent and its elevation zero, so only what
    // ToolbarGradientModifier draws shows behind it, with no shadow.
    TopAppBar(Modifier.drawWithCache(ToolbarGradientModifier), backgroundColor = Color.Transparent, elevation = 0.dp) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "back", Modifier.clickable(onClick = ToolbarBackClick(onViewClick)))
        // weight(1f) gives the name all the width left over and pushes the two icons to the end. A
        // missing model or customer shows an empty title.
        Text(model?.customer?.name.orEmpty(), Modifier.weight(1f).padding(horizontal = 12.dp), Color.White)
        ToolbarDirectionIcon(false, direction)
        // The context is read from composition here and passed on together with the call flag and
        // onViewClick.
        ToolbarCallIcon(checkIfCallAllowed, onViewClick, LocalContext.current)
    }
}

