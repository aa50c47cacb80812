/*
 * Compose UI for the regular payments screen. PaymentScreen nests three modal bottom sheets
 * (summary, date and month) around a top bar, the total and earning rows, and a lazy calendar
 * list. The month action opens the month sheet, the total row opens the summary, and a calendar
 * tap goes through DateClickHandler. That handler writes the selected date and in/out times into
 * state remembered in PaymentScreen, which the date sheet then displays. The month sheet hands its
 * choice back through a callback, and viewModel.currentSelected decides the month label.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.green
import com.cd.utility.color.red
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_PrimaryColor
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.CalendarDateWithAttendance
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PresentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The month sheet's choice goes to the view model as the month tab's does. */
internal typealias ConversationSheetCallback = PaymentMonthTabCallback

/** Regular payments: the chosen month's earnings and totals, and its attendance calendar. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentScreen(viewModel: PaymentVM, onClick: (String) -> Unit) {
    // Null until the payment LiveData emits; every read below falls back to zero or nothing.
    val paymentData = viewModel.paymentData.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // All three sheets start hidden, and each opens only from its own trigger.
    val summarySheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val dateSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val monthSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Hoisted here so DateClickHandler, built inside the lazy content, can write these values and
    // the date sheet can read them; all are empty before the first tap.
    val selectedDate = remember { mutableStateOf("") }
    val inTime = remember { mutableStateOf("") }
    val outTime = remember { mutableStateOf("") }
    // Sunday-first labels handed to the lazy content for its header.
    val daysOfWeek = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    // The summary sheet is outermost and the month sheet innermost, so each sheet overlays
    // everything nested inside it.
    ModalBottomSheetLayout(sheetState = summarySheet, sheetContent = { PaymentSummarySheetContent(summarySheet, viewModel).Content() }) {
        ModalBottomSheetLayout(sheetState = dateSheet, sheetContent = {
            DateSheetContent(dateSheet, viewModel, selectedDate, inTime, outTime).Content()
        }) {
            ModalBottomSheetLayout(sheetState = monthSheet, sheetContent = { ConversationSheetContent(monthSheet, viewModel).Content() }) {
                Column {
                    TopAppBar(
                        title = { Text(stringResource(R.string.payments)) },
                        navigationIcon = {
                            IconButton(onClick = { onClick("back_click") }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "backIcon")
                            }
                        },
                        actions = {
                            TextButton(onClick = { coroutineScope.launch { monthSheet.show() } }) {
                                // A true currentSelected shows the this-month label; false shows
                                // the previous-month one.
                                Text_Poppins_SemiBold_12dp_PrimaryColor(
                                    stringResource(if (viewModel.currentSelected) R.string.this_month else R.string.previous_month)
                                )
                            }
                        }
                    )
                    // Only the first data entry is read; with no payment the total shows 0.
                    val payment = paymentData.value?.data?.firstOrNull()?.payment
                    // clickable comes before padding, so the whole padded row opens the summary
                    // sheet.
                    Row(Modifier.fillMaxWidth().clickable(onClick = paymentSheetAction(coroutineScope, summarySheet)).padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween) {
                        Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.total_earning))
                        Text_Poppins_SemiBold_14dp_Black("₹${payment?.total ?: "0"}")
                    }
                    // One row per earning of the payment, in list order; there are none when
                    // earnings is null.
                    payment?.earnings?.forEach {
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text_Poppins_Medium_14dp_Black(it.type.orEmpty())
                            Text_Poppins_Medium_14dp_Black("₹${it.amount}")
                        }
                    }
                    // The calendar list is left out entirely while data is null or empty.
                    if (!paymentData.value?.data.isNullOrEmpty()) LazyColumn(
                        Modifier.padding(8.dp),
                        content = PaymentScreenLazyContent(
                            daysOfWeek, paymentData, viewModel, 0, coroutineScope, selectedDate, inTime, outTime, dateSheet
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun DaysOfWeekHeader(daysOfWeek: List<String>) {
    Row(Modifier.fillMaxWidth()) {
        // weight(1f) splits the row into equal columns, one per label.
        daysOfWeek.forEach { Text(it, Modifier.weight(1f).padding(8.dp)) }
    }
}

/** The dot under a calendar day. */
fun getColor(isPresent: PresentState): Color = when (isPresent) {
    // NON is transparent, so such days show no dot; the when covers all four states, so a new
    // state must be added here.
    PresentState.PRESENT -> green
    PresentState.ABSENT -> red
    PresentState.LEAVE -> Color.LightGray
    PresentState.NON -> Color.Transparent
}

/** A tap on a past day of the month opens the date sheet with that day's slot times. */
@OptIn(ExperimentalMaterialApi::class)
internal class DateClickHandler(
    private val day: CalendarDateWithAttendance,
    private val viewModel: PaymentVM,
    private val currentDate: String,
    private val coroutineScope: CoroutineScope,
    private val selectedDate: MutableState<String>,
    private val inTime: MutableState<String>,
    private val outTime: MutableState<String>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Ignores non-positive day numbers and, in the current month, days after currentDate. With
        // currentDate "15", day 16 is ignored this month but opens the sheet in the previous
        // month. A non-numeric currentDate reads as 0, so every day is ignored in the current
        // month.
        if (day.date <= 0 || (viewModel.currentSelected && day.date > (currentDate.toIntOrNull() ?: 0))) return
        // Matches the slot whose date ends in that day number, e.g. a date ending "-07" matches
        // day 7; with no match nothing changes and the sheet stays closed.
        val slot = viewModel.paymentData.value?.data?.firstOrNull()?.paymentWithTimeSlot
            ?.firstOrNull { it.date?.substringAfterLast("-")?.toIntOrNull() == day.date } ?: return
        selectedDate.value = slot.date.orEmpty()
        // Actual times win over scheduled ones, then fall back to an empty string.
        inTime.value = slot.actualInTime ?: slot.inTime.orEmpty()
        outTime.value = slot.actualOutTime ?: slot.outTime.orEmpty()
        // show suspends while the sheet animates, so it runs in a coroutine.
        coroutineScope.launch { sheetState.show() }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateBottomSheet(modalSheetState: ModalBottomSheetState, viewModel: PaymentVM, selectedDate: String, inTime: String, outTime: String) {
    // This scope is tied to the sheet's composition and is used by the close button.
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp)) {
        Text_Poppins_SemiBold_14dp_Black(selectedDate)
        Text_Poppins_Medium_14dp_Black("$inTime - $outTime")
        TextButton(onClick = { coroutineScope.launch { hideDateSheet(modalSheetState) } }) {
            Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.close))
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentSummaryBottomSheet(modalSheetState: ModalBottomSheetState, viewModel: PaymentVM) {
    val coroutineScope = rememberCoroutineScope()
    // Reads the same LiveData as PaymentScreen, so both show the same first entry.
    val payment = viewModel.paymentData.observeAsState().value?.data?.firstOrNull()?.payment
    Column(Modifier.padding(16.dp)) {
        Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.payment_summary))
        // Three label and amount pairs; a null amount prints 0.
        listOf(
            R.string.incentive to payment?.incentive, R.string.penalty to payment?.penalty,
            R.string.total to payment?.total
        ).forEach { (label, amount) ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text_Poppins_Medium_14dp_Black(stringResource(label))
                Text_Poppins_Medium_14dp_Black("₹${amount ?: "0"}")
            }
        }
        TextButton(onClick = { coroutineScope.launch { hidePaymentSheet(modalSheetState) } }) {
            Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.close))
        }
    }
}

/** The month sheet: this month or the one before. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationBottomSheet(modalSheetState: ModalBottomSheetState, call: (String) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp)) {
        // The two buttons differ only in the action built for them; both get the same callback,
        // scope and sheet.
        TextButton(onClick = currentMonthAction(call, coroutineScope, modalSheetState)) { Text(stringResource(R.string.this_month)) }
        TextButton(onClick = lastMonthAction(call, coroutineScope, modalSheetState)) { Text(stringResource(R.string.previous_month)) }
    }
}
