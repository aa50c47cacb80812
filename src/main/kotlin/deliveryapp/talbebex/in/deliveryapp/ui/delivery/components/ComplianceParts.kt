/*
 * Supplies the small building blocks of the delivery compliance checklist: a route name, named
 * setters over boolean state flags, a preference reader, pass-through adapters to handler
 * builders, and the cards and toolbar the screen lays out. The cards keep only local UI state, a
 * tick or a media player. Everything else is reported upward through callbacks such as onSelected,
 * reDirect and toolbarClick, and reDirect and toolbarClick carry strings that tell the caller
 * which step was asked for. DeliveryPreferenceCard hands DeliveryDetailsVM through to its row
 * content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_AFTER_TIME
import kotlinx.coroutines.CoroutineScope

/* The parts of the compliance checklist that ComplianceScreenContent and its handlers call. */

object DeliveryScreenRoutes {
    const val call_customer = "CallCustomer"
}

/**
 * Each setter below only writes the given value into the state it is called on, which recomposes
 * whatever reads it. The names tell call sites which checklist flag they mean, but any
 * MutableState<Boolean> accepts any of them.
 */
fun MutableState<Boolean>.setPreferenceChecked(value: Boolean) { this.value = value }
fun MutableState<Boolean>.isPreferenceChecked() = value
fun MutableState<Boolean>.setCompliantCardChecked(value: Boolean) { this.value = value }
fun MutableState<Boolean>.setVoiceCompliance(value: Boolean) { this.value = value }
fun MutableState<Boolean>.setInHandCompliance(value: Boolean) { this.value = value }
fun MutableState<Boolean>.setDoorBellCompliance(value: Boolean) { this.value = value }
fun MutableState<Boolean>.setDeliveryTimeCompliance(value: Boolean) { this.value = value }
fun MutableState<Boolean>.setDeliveryComplaintCompliance(value: Boolean) { this.value = value }
fun MutableState<Boolean>.setDisplayCallDialog(value: Boolean) { this.value = value }
fun MutableState<String>.setEnlargeImage(value: String) { this.value = value }

/**
 * Gives an empty string when nothing is stored under DELIVERY_AFTER_TIME.
 */
suspend fun PreferenceDataStore.getDeliveryTime() = getPreference(DELIVERY_AFTER_TIME, "")

/**
 * Returns, unchanged, the listener that PreferenceCardChecked builds from the same callback and
 * state.
 */
fun DeliveryPreferenceCardCheckedListener(onSelected: (Boolean) -> Unit, isChecked: MutableState<Boolean>): (Boolean) -> Unit =
    PreferenceCardChecked(onSelected, isChecked)

/**
 * The opt-in is needed because ModalBottomSheetState is experimental in Material. The navigation
 * callback, scope and sheet are passed straight to ComplianceToolbarClickHandler.
 */
@OptIn(ExperimentalMaterialApi::class)
fun DeliveryComplianceToolbarClick(navigate: (String, DeliveryModel?) -> Unit, coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState): (String) -> Unit =
    ComplianceToolbarClickHandler(navigate, coroutineScope, sheetState)

/**
 * Invokes the function that EnlargeImageContent returns right away, inside the current
 * composition.
 */
@Composable
fun enlargeImageContent(enlargeImage: MutableState<String>) = EnlargeImageContent(enlargeImage)()

/**
 * The caller owns the checked state. Clipping to a circle makes the square Material box draw
 * round.
 */
@Composable
fun RoundedCheckBox(checkedState: Boolean, listener: (Boolean) -> Unit) =
    Checkbox(checkedState, listener, Modifier.clip(CircleShape))

/** One preference of the customer; a selectable one (error) is ticked by the partner. */
@Composable
fun DeliveryPreferenceCard(text: String, icon: Int, error: Boolean, deliveryModel: DeliveryModel?, viewModel: DeliveryDetailsVM,
    editDeliveryTime: Boolean = false, onSelected: (Boolean) -> Unit) {
    // Plain remember, so a card that leaves the composition, or a recreated screen, starts
    // unticked again. The tick is not read from deliveryModel.
    val isChecked = remember { mutableStateOf(false) }
    // The click handler and the row below get the same isChecked and onSelected, so a tap on the
    // card and the row's own controls act on one state.
    Card(Modifier.fillMaxWidth().clickable(onClick = PreferenceCardClick(error, onSelected, isChecked))) {
        // The row content comes back from DeliveryPreferenceCardRowLambda and is invoked here as
        // the Card's content.
        DeliveryPreferenceCardRowLambda(editDeliveryTime, deliveryModel, icon, error, text, viewModel, onSelected, isChecked)()
    }
}

/** Plays the customer's voice note, or reads their remarks aloud. */
@Composable
fun PlayVoiceInstructions(voiceUrlOrText: String, isUrl: Boolean, viewModel: DeliveryDetailsVM) {
    // Holds at most one MediaPlayer, because each tap releases the previous player before creating
    // the next.
    val player = remember { mutableStateOf<android.media.MediaPlayer?>(null) }
    // Releasing on dispose stops playback and frees the player once the icon leaves the
    // composition.
    DisposableEffect(Unit) { onDispose { player.value?.release(); player.value = null } }
    Icon(Icons.Default.PlayArrow, "play", Modifier.clickable {
        // prepareAsync returns at once and start runs only from the prepared listener, so the tap
        // does not wait for the url to load.
        if (isUrl) { player.value?.release(); player.value = android.media.MediaPlayer().apply { setDataSource(voiceUrlOrText); setOnPreparedListener { start() }; prepareAsync() } }
        else DeliveryApplication.appInstance.speakOut(voiceUrlOrText)
    })
}

/** The customer's door photo (the one just taken, else the one on record); a tap enlarges it, the button takes a new one. */
@Composable
fun DoorImageCard(deliveryModel: DeliveryModel, imagePath: String, reDirect: (String, DeliveryModel?) -> Unit) = Card(Modifier.fillMaxWidth()) {
    // A blank imagePath falls back to the customer's saved place picture. A missing customer or
    // picture gives an empty string, which hides the image.
    val image = imagePath.ifBlank { deliveryModel.customer?.prefPlacePicCustomer.orEmpty() }
    Column(Modifier.padding(12.dp)) {
        // A tap on the photo sends the image address itself with no model, while the button sends
        // "Camera" with the model, so reDirect can tell the two apart by the string.
        if (image.isNotBlank()) Image(rememberAsyncImagePainter(image), "door", Modifier.height(120.dp).clickable { reDirect(image, null) })
        TextButton({ reDirect("Camera", deliveryModel) }) { Text("Take door photo") }
    }
}

/** The customer's past complaints; with a bad experience the partner is told to leave a note. */
@Composable
fun DeliveryCompliantCard(navigateToLeaveNote: Boolean, deliveryRemarks: List<DeliveryComplaint>, onClick: () -> Unit) = Card(Modifier.fillMaxWidth()) {
    Column(Modifier.padding(12.dp)) {
        if (deliveryRemarks.isEmpty()) Text("No complaints from this customer")
        // Each complaint is one line, name then count, for example "Late x 2". An empty list
        // prints only the text above.
        deliveryRemarks.forEach { Text("${it.name} x ${it.totalCount}") }
        if (navigateToLeaveNote) TextButton(onClick) { Text("Leave a note for the customer") }
    }
}

/** The compliance screen's bar: back, the customer's name and the language sheet. */
@Composable
fun CustomToolbar(deliveryModel: DeliveryModel, toolbarClick: (String) -> Unit) =
    TopAppBar(Modifier.drawWithCache(CustomToolbarGradient), backgroundColor = Color.Transparent, elevation = 0.dp) {
        // The string reported on back is decided by the handler that CustomToolbarBackClick builds
        // from toolbarClick.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "back", Modifier.clickable(onClick = CustomToolbarBackClick(toolbarClick)))
        // weight(1f) gives the name all the width left between the back icon and the trailing row.
        Text(deliveryModel.customer?.name.orEmpty(), Modifier.weight(1f).padding(horizontal = 12.dp), Color.White)
        Row { CustomToolbarChampionIcon(toolbarClick, false)() }
    }
