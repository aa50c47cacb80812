/*
 * Renders the delivery compliance checklist for one delivery as a scrollable Compose column. It
 * uses the customer's preferences and the early-customer flag to decide which preference cards
 * appear. The caller owns a set of MutableState flags; each card's callback writes its own flag,
 * and preferences that do not apply set their flag to true directly during composition. Complaint
 * data decides the complaint flag. The view model's compliance UI states drive a loader, toasts
 * and, together with a dialog flag, a call-customer prompt. The stored delivery time is read
 * synchronously from PreferenceDataStore on every composition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cd.utility.localstorage.PreferenceDataStore
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.NewAlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Bg
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_10dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Holds the delivery, its view model and the caller's state holders, so every write to a flag here
 * is seen by whoever created this object. The three-way Boolean checks on earlyCustomer treat null
 * the same as false.
 */
class ComplianceScreenContent(
    private val scrollState: ScrollState,
    private val deliveryModel: DeliveryModel,
    private val viewModel: DeliveryDetailsVM,
    private val imagePath: String,
    private val reDirect: (route: String, deliveryModel: DeliveryModel?) -> Unit,
    private val deliveryComplaintData: BaseState<List<DeliveryComplaint>>?,
    private val context: Context,
    private val callComplianceState: MutableState<Boolean>,
    private val displayCallDialogState: MutableState<Boolean>,
    private val preferenceDataStore: PreferenceDataStore,
    private val deliveryTimeComplianceState: MutableState<Boolean>,
    private val inHandComplianceState: MutableState<Boolean>,
    private val doorBellComplianceState: MutableState<Boolean>,
    private val voiceComplianceState: MutableState<Boolean>,
    private val enlargeImageState: MutableState<String>,
    private val deliveryComplaintComplianceState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .background(Bg)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            SpacerHeight_10dp()

            Text_Poppins_SemiBold_12dp_Black(
                text = if (deliveryModel.delivery.earlyCustomer == true) stringResource(id = R.string.delivery_preferences_for_first_order)
                else stringResource(id = R.string.delivery_preferences)
            )

            SpacerHeight_5dp()

            // Call customer before delivery
            if(deliveryModel.delivery.earlyCustomer==true){
                // For early customers, callBeforeDelivery is forced to true on the customer object
                // itself, so the card below always shows its call variant. The change stays on
                // deliveryModel across recompositions.
                deliveryModel.customer?.callBeforeDelivery = true
            }
            // When no call is required, the call flag is satisfied up front. When a call is
            // required, the flag is left at whatever value the caller or the card callback gave
            // it.
            if (deliveryModel?.customer?.callBeforeDelivery!=true){
                callComplianceState.value = true
            }

            DeliveryPreferenceCard(
                text = if (deliveryModel.customer?.callBeforeDelivery==true)
                    stringResource(R.string.call_customer) else stringResource(id = R.string.dont_call_customer),
                icon = if (deliveryModel.customer?.callBeforeDelivery==true) R.drawable.ic_call
                else R.drawable.ic_dont_call,
                error = deliveryModel.customer?.callBeforeDelivery==true,
                deliveryModel = deliveryModel,
                viewModel = viewModel
            ) { isChecked ->
                if (isChecked) {
                    // Checking the card opens the call dialog rather than setting the flag.
                    // Unchecking clears the flag.
                    displayCallDialogState.value = true
                } else {
                    callComplianceState.value = false
                }
            }

            SpacerHeight_10dp()

            // Delivery time of customer
            var editDeliveryTime = runBlocking {
                // runBlocking waits on the composition thread for the first emitted value. A null
                // value or an empty flow becomes an empty string.
                preferenceDataStore.getDeliveryTime().firstOrNull() ?: ""
            }
            // Set default delivery time to 03:00:00
            if (editDeliveryTime.isEmpty()) {
                editDeliveryTime = "03:00:00"
            }

            if(deliveryModel.delivery.earlyCustomer!=true){
                // Non-early customers get an empty time, so updatedTime becomes an empty string
                // and no time card is drawn for them.
                editDeliveryTime = ""
            }

            // The pattern reads only hours and minutes. DateFormat.parse(String) may stop before
            // the end of the text, so the default value "03:00:00" parses as 03:00.
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())


            val todayCalendar = Calendar.getInstance()
            // Worked example: "03:00:00" parses to 03:00 and is formatted with "hh:mm a" as "03:00
            // AM", or with the locale's own AM marker.
            val updatedTime: String = if (editDeliveryTime.isNotBlank()) {
                try {
                    val parsedTime = inputFormat.parse(editDeliveryTime)
                    val calendar = Calendar.getInstance()
                    if (parsedTime != null) {
                        calendar.time = parsedTime
                    }
                    // The parsed Date carries the parser's default date, 1 January 1970. Today's
                    // year, month and day are copied onto it before formatting.
                    calendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR))
                    calendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH))
                    calendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH))
                    val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    outputFormat.format(calendar.time)
                } catch (e: Exception) {
                    // A parse failure is recorded to Crashlytics, and the card then shows an empty
                    // time.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ""
                }
            } else ""

             // Only early customers get the time card, and its checked state becomes the time
             // flag. Everyone else has the time flag satisfied immediately.
             if(deliveryModel.delivery.earlyCustomer ==true) {
                 DeliveryPreferenceCard(
                     text = stringResource(R.string.delivery_after_6_am, updatedTime),
                     icon = R.drawable.ic_clock,
                     error = true,
                     deliveryModel = deliveryModel,
                     viewModel = viewModel
                 ) { isChecked ->
                     deliveryTimeComplianceState.value = isChecked
                 }

                 SpacerHeight_10dp()
             }else{
                 deliveryTimeComplianceState.value = true
             }



            // In-hand delivery of order to customer
            if (deliveryModel.customer?.inHandDelivery==true || deliveryModel.delivery.earlyCustomer==true) {
                // The in-hand card appears for customers who asked for in-hand delivery and for
                // every early customer. Otherwise the in-hand flag is preset to true.
                DeliveryPreferenceCard(
                    text = stringResource(id = R.string.in_hand_delivery),
                    icon = R.drawable.ic_in_hand_delivery,
                    error = true,
                    deliveryModel = deliveryModel,
                    viewModel = viewModel
                ) { isChecked ->
                    inHandComplianceState.value = isChecked
                }
                SpacerHeight_10dp()

            }else{
                inHandComplianceState.value = true
            }


            // Ringing doorbell of customer; early customers get the card below, unchecked.
            if (deliveryModel.customer?.ringBell!=true && deliveryModel.delivery.earlyCustomer!=true){
                // Preset only when no bell is wanted and the customer is not early. In those cases
                // the card shows its don't-ring variant, and any toggle still overwrites the flag.
                doorBellComplianceState.value = true
            }

            if (deliveryModel.delivery.earlyCustomer==true) {
                    // Like callBeforeDelivery above, ringBell is forced to true on the customer
                    // object for early customers, so the card shows its ring variant with error
                    // styling.
                    deliveryModel.customer?.ringBell = true
            }


            DeliveryPreferenceCard(
                text = if (deliveryModel.customer?.ringBell == true)
                    stringResource(id = R.string.ring_the_doorbell) else stringResource(id = R.string.dont_ring_the_doorbell),
                icon = if (deliveryModel.customer?.ringBell == true) R.drawable.ic_ring_bell
                else R.drawable.ic_dont_ring_bell,
                error = deliveryModel.customer?.ringBell == true,
                deliveryModel = deliveryModel,
                viewModel = viewModel
            ) { isChecked ->
                doorBellComplianceState.value = isChecked
            }

            SpacerHeight_10dp()
            // Instructions provided by customer
            val instructions = deliveryModel.customer?.remarks
            val voiceNote = deliveryModel.customer?.voiceNote
            // The instructions card appears if either the written remarks or the voice note is
            // non-blank. It is the only card that passes editDeliveryTime = true. With neither
            // present, the voice flag is preset to true.
            if (!instructions.isNullOrBlank() || !voiceNote.isNullOrBlank()) {
                DeliveryPreferenceCard(
                    text = stringResource(id = R.string.voice_instructions),
                    icon = R.drawable.ic_voice_instructions,
                    error = true,
                    deliveryModel = deliveryModel,
                    viewModel = viewModel,
                    editDeliveryTime = true
                ) { isChecked ->
                    voiceComplianceState.value = isChecked
                }
                SpacerHeight_10dp()
            } else {
                voiceComplianceState.value = true
            }

            SpacerHeight_10dp()

            // Add customer door image for delivery reference
            Text_Poppins_SemiBold_12dp_Black(text = stringResource(id = R.string.add_customer_door_image_for_delivery_reference))
            SpacerHeight_5dp()
            // The callback receives either a model or none. A null model means the route string is
            // stored as the image to enlarge; otherwise the route and model are passed to
            // reDirect.
            DoorImageCard(deliveryModel = deliveryModel, imagePath = imagePath) { route: String, model: DeliveryModel? ->
                if (model == null) {
                    enlargeImageState.value = route
                } else {
                    reDirect(route, model)
                }
            }

            // The complaint section and the complaint flag are handled only in the SUCCESS state.
            // Loading, failure or a null state leaves the flag unchanged.
            when (deliveryComplaintData?.loadingState) {
                LoadingState.SUCCESS -> {
                    // A null or empty complaint list still shows the card, with no remarks, and
                    // marks the complaint flag satisfied.
                    if (deliveryComplaintData?.data.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(20.dp))
                        DeliveryCompliantCard(navigateToLeaveNote = false,
                            deliveryRemarks = deliveryComplaintData?.data ?: emptyList())
                        {
                            // No complaints
                        }
                        deliveryComplaintComplianceState.value = true
                        Spacer(modifier = Modifier.height(60.dp))
                    }
                    else {
                        // Delivery complaints from customer
                        val totalComplaintCount = deliveryComplaintData?.data?.sumOf { it.totalCount }?:0
                        // Complaint counts are summed across entries; for example, counts of 2 and
                        // 3 give 5. The view model decides from that total whether a leave-note
                        // step is required. If it is not, the flag is set to true; if it is, the
                        // flag is left as is.
                        val navigateToLeaveNote = viewModel.checkIfBadExperience(totalComplaintCount)
                        if(!navigateToLeaveNote){
                            deliveryComplaintComplianceState.value = true
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        DeliveryCompliantCard(
                            navigateToLeaveNote = navigateToLeaveNote,
                            deliveryRemarks = deliveryComplaintData?.data ?: emptyList())
                        {
                            // The card's callback clears the complaint flag.
                            deliveryComplaintComplianceState.value = false
                        }
                        Spacer(modifier = Modifier.height(60.dp))
                    }
                }
                else -> {}
            }
            // The dialog stays visible while its flag is true. Dismissing hides it. The call
            // button hides it and also navigates to the call route with this delivery.
            if (displayCallDialogState.value) {
                NewAlertDialog(
                    title = "Call Before Delivery",
                    message = "Call customer before delivering order.",
                    buttonTitle = "Call\nCustomer",
                    negativeButtonTitle = "Already\nConnected",
                    onDismiss = {
                        displayCallDialogState.value = false
                    },
                    onBtnClick = {
                        // Call customer
                        displayCallDialogState.value = false
                        reDirect(DeliveryScreenRoutes.call_customer, deliveryModel)
                    }
                )
            }


            // The loader follows the view model's loading field for compliance requests.
            CircularProgressBar(showLoader = viewModel.deliveryComplianceUIStates.loading)
            if (viewModel.deliveryComplianceUIStates.error.isNotEmpty()){
                // A non-empty error is shown as a toast, and then the view model's UI states are
                // cleared.
                context.showToast(viewModel.deliveryComplianceUIStates.error)
                viewModel.clearUIStates()
            }

            if (viewModel.deliveryComplianceUIStates.clickToCallResponse!=null){
                // A non-null click-to-call response triggers a toast with the customer's name, or
                // an empty name if there is no customer. The UI states are then cleared.
                context.showToast(stringResource(id = R.string.please_wait_while_we_are_connecting_you_with,deliveryModel.customer?.name ?: ""))
                viewModel.clearUIStates()
            }

                // Any non-empty value in enlargeImageState opens the enlarge dialog. Dismissing it
                // resets the value to an empty string, which closes the dialog on the next
                // composition.
                if(enlargeImageState.value.length>0){
                    Dialog(onDismissRequest = {
                        enlargeImageState.value = ""
                    }) {
                        enlargeImageContent(enlargeImageState)
                    }
                }

        }
    }
}
