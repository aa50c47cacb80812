/*
 * Builds the scrollable delivery detail screen from state objects passed into the constructor.
 * Calling the instance as a composable renders it. One scroll column stacks loaders, dialogs,
 * remarks playback, the address, product lists and container lists, and ends with a card that
 * hosts DeliveryDetailsCardContent. The cash pickup result is checked on each recomposition. It
 * may set showLoader, and it may launch runWhatsappCodUpdate and then flip
 * sharedViewModel.isWhatsappCod. Most visibility decisions read flags on sharedViewModel, so the
 * view model and this class share that state through the same MutableState fields.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black
import com.cd.utility.text.poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.common.TitleMessageAlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import com.cd.utility.color.black
import com.cd.utility.color.blackText
import com.cd.utility.color.gray
import com.cd.utility.text.poppins_regular
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.skyColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_10dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.TextContainer
import deliveryapp.talbebex.`in`.deliveryapp.utils.TextWithBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Holds no state of its own beyond constructor references. Every MutableState and State here is
 * owned by the caller, so writes made during rendering, such as showLoader, are visible to the
 * caller and to any other reader of the same objects.
 */
class DeliveryDetailScreenContent(
    private val sharedViewModel: DeliveryDetailsVM,
    private val deliveryDataState: State<BaseState<List<DeliveryModel>>>,
    private val cashPickupData: State<BaseState<CashDelivery>>,
    private val onClick: (String) -> Unit,
    private val showLoader: MutableState<Boolean>,
    private val deliveryModel: MutableState<DeliveryModel>,
    private val homeVM: HomeVM,
    private val storeCashId: MutableLongState,
    private val isOtpRequired: MutableState<Boolean>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Renders the screen inside the given scaffold padding. The parameter keeps the
     * implicit-lambda name it.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The same scroll state is handed to both verticalScrollbar and verticalScroll below, so
        // the scrollbar reads the position that the scroll modifier updates.
        val delScrollState = rememberScrollState()

        // The first padding applies the scaffold insets. The top padding of 16dp comes after the
        // scroll modifiers, so it sits inside the scrolled content and scrolls away with it.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScrollbar(delScrollState)
                .verticalScroll(delScrollState)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {


                // Four progress bars are each driven by a separate flag. The trailing dots in the
                // messages differ, so each bar's text identifies which flag raised it.
                CircularProgressBar(
                    sharedViewModel.isDoneLoader.value, "Please wait"
                )

                // showLoader is written by the cash pickup branch just below, so this bar follows
                // the cash pickup loading state from the next recomposition onward.
                CircularProgressBar(
                    showLoader.value, "Please wait."
                )

                CircularProgressBar(
                    deliveryDataState.value?.loadingState == LoadingState.LOADING,
                    "Please wait.."
                )

                CircularProgressBar(
                    sharedViewModel.isShowLoading.value,
                    "Please wait..."
                )

                // A null state or a null loadingState falls to the empty else branch and leaves
                // showLoader unchanged.
                when (cashPickupData.value?.loadingState) {
                    LoadingState.LOADING -> {
                        // This is assigned during composition rather than in a callback, so it
                        // happens again on every recomposition while the state stays LOADING.
                        showLoader.value = true
                    }
                    LoadingState.SUCCESS -> {
                        // The CashDelivery payload for this state, or null if the state carries no
                        // data.
                        val amount = cashPickupData.value?.data
                        // A null COD amount or a null wallet balance counts as 0.0. For example,
                        // COD 500.0 with wallet 200.0 enters the branch, COD 150.0 with wallet
                        // 200.0 does not unless forceCashCollection is true, and a null COD amount
                        // with no force flag never enters. When the branch is skipped,
                        // isWhatsappCod keeps its previous value.
                        if (
                            (deliveryModel.value.delivery.whatsappCodAmount ?: 0.0) > (amount?.walletBalance ?: 0.0)
                            || deliveryModel.value.delivery.forceCashCollection == true
                        ){
                            // Either collected == 1 or isCollected == true marks the cash as
                            // already collected, so WhatsApp COD is switched off and no update is
                            // launched.
                            if (amount?.collected == 1|| amount?.isCollected == true){
                                sharedViewModel.isWhatsappCod.value = false
                            }else{
                                // The update runs in an effect, and isWhatsappCod is set to true
                                // once it finishes.
                                LaunchedEffect(amount) {
                                    // The effect is keyed on amount, so it restarts only when a
                                    // CashDelivery that is not equal to the previous one arrives.
                                    // Recompositions with an equal payload do not repeat the call.
                                    runWhatsappCodUpdate(homeViewModel = homeVM, cashDelivery = amount)
                                    sharedViewModel.isWhatsappCod.value = true
                                }
                            }
                        }
                        // Runs on every SUCCESS pass, whichever inner branch was taken, so the
                        // cash pickup loader clears once data arrives.
                        showLoader.value = false
                    }
                    LoadingState.ERROR -> {
                        showLoader.value = false
                    }
                    else -> {}
                }

                // Shows an error dialog whose title and message come from the view model. OK and
                // dismiss are routed to separate handlers.
                if (sharedViewModel.showInvDialog.value)
                    TitleMessageAlertDialog(
                        title = sharedViewModel.errorTitle.value,
                        message = sharedViewModel.errorMsg.value,
                        buttonText = "OK",
                        onOk = { errorOkClicked() },
                        onDismiss = { errorDismissed(sharedViewModel) }
                    )


                if (sharedViewModel.showInventoryNotDone.value) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Back press and outside taps are both allowed to dismiss. Either path
                        // goes through alertDismissRequest with the shared view model.
                        AlertDialog(
                            properties = DialogProperties(
                                dismissOnBackPress = true, dismissOnClickOutside = true
                            ),
                            onDismissRequest = { alertDismissRequest(sharedViewModel) },
                            confirmButton = { alertConfirm(sharedViewModel) },
                            modifier = Modifier.padding(16.dp),
                            title = { alertDialogTitle() },
                            text = { alertText(sharedViewModel) }
                        )
                    }
                }

                if (sharedViewModel.isShowNonDelivery.value) {
                    showAlertForNonDelivery(sharedViewModel)
                }

                // Passes the current values of storeCashId, isOtpRequired and deliveryModel, not
                // the state holders. The dialog therefore sees them as they were at this
                // recomposition.
                if (sharedViewModel.isDoneConfirmation.value) {
                    ShowConfirmationDoneDialog(storeCashId.longValue, isOtpRequired.value, sharedViewModel, deliveryModel.value, onClick)
                }

                // Either a non-blank remark or a non-blank voice note is enough to start the
                // remark effect.
                if (!deliveryModel.value.customer?.remarks.isNullOrBlank()
                    || !deliveryModel.value.customer?.voiceNote.isNullOrBlank()
                ) {
                    // Keyed on Unit, so it runs once while this branch stays in composition. If
                    // both fields later become blank and then non-blank again, the branch
                    // re-enters and the effect launches again.
                    LaunchedEffect(Unit) {
                        remarkEffect(sharedViewModel)
                    }
                }

                // A null COD amount counts as 0.0, so the badge appears only for a strictly
                // positive amount.
                if ((deliveryModel.value.delivery.whatsappCodAmount ?: 0.0) > 0.0) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextWithBackground("Whatsapp COD", gray)
                    }
                    SpacerHeight_10dp()
                }

                if (sharedViewModel.playRemark.value) {
                    // A voice note takes precedence over text remarks. Remarks are read aloud only
                    // when the voice note is null or empty.
                    if ((deliveryModel.value.customer?.voiceNote?.length ?: 0) > 0) {

                        // A note starting with http is treated as audio to play. Any other
                        // non-empty note is passed as text to the text-to-speech card.
                        if (deliveryModel.value.customer?.voiceNote.toString().startsWith("http")) {
                            CustomerVoiceNoteCard(
                                mTitle = "Play customer's voice note",
                                mContent = (deliveryModel.value.customer?.voiceNote).toString(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = poppins_medium,
                                textAlign = TextAlign.Left,
                                textColor = black,
                                sharedViewModel = sharedViewModel
                            )
                        } else {
                            // The length check above means the note is not null here. A
                            // whitespace-only note is blank, so ifBlank turns it into null and the
                            // title falls back to "No remarks".
                            TextToSpeechCard(
                                mTitle = (deliveryModel.value.customer?.voiceNote).toString().ifBlank { null }
                                    ?: "No remarks",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = poppins_medium,
                                textAlign = TextAlign.Left,
                                textColor = black,
                                startIcon = Icons.Default.PlayArrow,
                                endIcon = Icons.Default.Pause,
                                sharedViewModel = sharedViewModel
                            )
                        }
                    } else if ((deliveryModel.value.customer?.remarks?.length ?: 0) > 0) {
                        // The same fallback applies: remarks made only of whitespace pass the
                        // length check but display as "No remarks".
                        TextToSpeechCard(
                            mTitle = (deliveryModel.value.customer?.remarks).toString().ifBlank { null }
                                ?: "No remarks",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = poppins_medium,
                            textAlign = TextAlign.Left,
                            textColor = black,
                            startIcon = Icons.Default.PlayArrow,
                            endIcon = Icons.Default.Pause,
                            sharedViewModel = sharedViewModel
                        )
                    }

                }

                SpacerHeight_5dp()
                SpacerHeight_5dp()
                Text_Poppins_SemiBold_12dp_Black(stringResource(R.string.delivery_address))
                SpacerHeight_5dp()
                // Each part defaults to empty, so a customer with neither address nor area still
                // yields a single newline. A null customer gives the same result.
                TextContainer(
                    deliveryModel.value.customer?.address.orEmpty() + "\n" + deliveryModel.value.customer?.area.orEmpty(),
                    12.sp,
                    FontWeight.SemiBold,
                    poppins_regular,
                    TextAlign.Start,
                    blackText
                )

                SpacerHeight_15dp()
                SpacerHeight_15dp()

                // A null deliveryProduct counts as zero products. The same
                // filter, keeping products that do not need packaging, is evaluated again for the
                // count and the card.
                if ((deliveryModel.value.deliveryProduct?.filter { !it.products.is_packaging_required }?.size ?: 0) > 0) {
                    Text_Poppins_SemiBold_12dp_Black(
                        stringResource(R.string.daily_essentials) + " x " + deliveryModel.value.deliveryProduct!!.filter { !it.products.is_packaging_required }.size
                    )
                    DetailsCard(deliveryModel.value.deliveryProduct!!.filter { !it.products.is_packaging_required })
                }

                // A null containersItem makes both filtered lists null. Containers whose type is
                // neither "CONTAINER" nor "FROZEN_CONTAINER" appear in neither list.
                val fnvProducts = deliveryModel.value.containersItem?.filter {
                    it.containerType == "CONTAINER"
                }
                val frozenFnvProducts = deliveryModel.value.containersItem?.filter {
                    it.containerType == "FROZEN_CONTAINER"
                }

                // The fruit-and-vegetable and frozen sections are decided independently, so a
                // delivery can show both, one or neither.
                if (deliveryModel.value.delivery.isOrderFnv) {
                    Text_Poppins_SemiBold_12dp_Black(stringResource(R.string.fruits_and_vegetables))
                    // A null or empty list shows the packaging-not-done message instead of the box
                    // card.
                    if (!fnvProducts.isNullOrEmpty()) {
                        // Every box card receives the delivery's packageCode alongside the
                        // containers of its type.
                        BoxDetailsCard(fnvProducts,deliveryModel.value.delivery.packageCode)
                    } else {
                        SpacerHeight_5dp()
                        TextContainer(
                            stringResource(R.string.packaging_not_done_yet),
                            13.sp,
                            FontWeight.Medium,
                            poppins_regular,
                            TextAlign.Start,
                            blackText
                        )
                        SpacerHeight_5dp()
                    }
                }
                if (deliveryModel.value.delivery.isFrozen) {
                    Text_Poppins_SemiBold_12dp_Black(stringResource(R.string.frozen))
                    // The frozen section mirrors the one above, using FROZEN_CONTAINER entries
                    // instead of CONTAINER entries.
                    if (!frozenFnvProducts.isNullOrEmpty()) {
                        BoxDetailsCard(frozenFnvProducts,deliveryModel.value.delivery.packageCode)
                    } else {
                        SpacerHeight_5dp()
                        TextContainer(
                            stringResource(R.string.packaging_not_done_yet),
                            13.sp,
                            FontWeight.Medium,
                            poppins_regular,
                            TextAlign.Start,
                            blackText
                        )
                        SpacerHeight_5dp()
                    }
                }
            }

            SpacerHeight_15dp()

            // Only the top corners are rounded, and the border is drawn in skyColor.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                backgroundColor = textWhite,
                border = BorderStroke(1.dp, skyColor),
                elevation = 0.dp
            ) {
                // deliveryModel is passed as the MutableState itself rather than its value, so the
                // card content can read the model and replace it through the same holder this
                // screen uses.
                DeliveryDetailsCardContent(
                    context,
                    deliveryModel,
                    sharedViewModel,
                    homeVM,
                    coroutineScope,
                    sheetState,
                    onClick
                )
            }
        }
    }

}
