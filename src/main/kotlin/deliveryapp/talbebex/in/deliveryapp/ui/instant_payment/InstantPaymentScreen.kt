/*
 * Shows the chosen month's instant payment as a total, its earnings rows and an attendance
 * calendar, with three bottom sheets layered around them. The summary, date and month sheets are
 * nested ModalBottomSheetLayouts, each with its own state. The month button in the bar toggles the
 * month sheet, the total row toggles the summary sheet, and the calendar list is handed the date
 * sheet with its date and times. shownPayment decides which payment is shown, and the calendar is
 * built from that payment's position in paymentData's list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_PrimaryColor
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components.DaysOfWeekHeader
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The month sheet's choice goes to the view model. */
internal typealias ConversationSheetCallback = InstantPaymentMonthSelectionHandler

/** Instant payments: the chosen month's earnings and totals, and its attendance calendar. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InstantPaymentScreen(mviView: InstantPaymentVM, onClick: (String) -> Unit) {
    // These are observed as state, so new payment data or a new title recomposes the screen.
    val paymentData = mviView.paymentData.observeAsState()
    val title = mviView.title.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // All three sheets start hidden.
    val summarySheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val dateSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val monthSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The date sheet's text is held here and passed to both the calendar list and the date sheet,
    // so the two share it. All three values are empty until they are set.
    val selectedDate = remember { mutableStateOf("") }
    val inTime = remember { mutableStateOf("") }
    val outTime = remember { mutableStateOf("") }
    // The week starts on Sunday, and the calendar header labels follow this order.
    val daysOfWeek = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    // The summary sheet is outermost and the month sheet innermost, and the screen content sits
    // inside all three.
    ModalBottomSheetLayout(sheetState = summarySheet, sheetContent = { PaymentSummarySheetContent(summarySheet, mviView)() }) {
        ModalBottomSheetLayout(sheetState = dateSheet, sheetContent = {
            DateSheetContent(dateSheet, mviView, selectedDate, inTime, outTime)()
        }) {
            ModalBottomSheetLayout(sheetState = monthSheet, sheetContent = { ConversationSheetContent(monthSheet, mviView)() }) {
                Column {
                    TopAppBar(
                        title = { Text(stringResource(R.string.payments)) },
                        navigationIcon = {
                            IconButton(onClick = { onClick("back_click") }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "backIcon")
                            }
                        },
                        actions = {
                            TextButton(onClick = SheetToggleAction(coroutineScope, monthSheet)) {
                                // Shows the view model's title, or nothing before the title has a
                                // value.
                                Text_Poppins_SemiBold_12dp_PrimaryColor(title.value.orEmpty())
                            }
                        }
                    )
                    // A null payment shows a total of ₹0 and no earnings rows.
                    val payment = mviView.shownPayment()
                    Row(Modifier.fillMaxWidth().clickable(onClick = SheetToggleAlternateAction(coroutineScope, summarySheet)).padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween) {
                        Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.total_earning))
                        Text_Poppins_SemiBold_14dp_Black("₹${payment?.total ?: "0"}")
                    }
                    payment?.earnings?.forEach {
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text_Poppins_Medium_14dp_Black(it.type.orEmpty())
                            Text_Poppins_Medium_14dp_Black("₹${it.amount}")
                        }
                    }
                    // indexOf compares by equals. With no data, or with a payment that is not in
                    // the list, it gives -1 and the calendar is left out. For example, a payment
                    // at position 1 builds the list from entry 1.
                    val index = paymentData.value?.data.orEmpty().indexOf(payment)
                    if (index >= 0) LazyColumn(
                        Modifier.padding(8.dp),
                        content = InstantPaymentListContent(
                            daysOfWeek, paymentData, mviView, index, coroutineScope, selectedDate, inTime, outTime, dateSheet
                        )
                    )
                }
            }
        }
    }
}

/**
 * Passes the labels straight to DaysOfWeekHeader.
 */
@Composable
fun DaysOfWeekRow(daysOfWeek: List<String>) = DaysOfWeekHeader(daysOfWeek)

/** A yyyy-MM-dd date as the date sheet shows it, e.g. 05 Dec 2026. */
fun convertToReadableDate(date: String): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: date

/** Today formatted with [pattern]. */
fun computeCurrentMonthAndYear(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

/**
 * Shows the chosen date and its in and out times, with a button that hides the sheet. The three
 * strings come from the caller's state, so the sheet changes when they do.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateBottomSheet(sheetState: ModalBottomSheetState, viewModel: InstantPaymentVM, selectedDate: String, inTime: String, outTime: String) {
    // Hiding a sheet is a suspend call, so each sheet launches it in a scope tied to its own
    // composition.
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp)) {
        Text_Poppins_SemiBold_14dp_Black(selectedDate)
        // For example, 09:00 and 18:00 show as "09:00 - 18:00", and two empty times show only the
        // dash.
        Text_Poppins_Medium_14dp_Black("$inTime - $outTime")
        TextButton(onClick = { coroutineScope.launch(block = DateSheetHideBlock(sheetState)) }) {
            Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.close))
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentSummaryBottomSheet(sheetState: ModalBottomSheetState, viewModel: InstantPaymentVM) {
    val coroutineScope = rememberCoroutineScope()
    // Observing paymentData makes the sheet recompose on new data. The observed value itself is
    // dropped and shownPayment picks what is shown, so the sheet matches the screen's total.
    val payment = viewModel.paymentData.observeAsState().value.let { viewModel.shownPayment() }
    Column(Modifier.padding(16.dp)) {
        Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.payment_summary))
        // Each label and amount pair gets one row. A missing amount shows ₹0, as a null total does
        // on the screen.
        listOf(
            R.string.incentive to payment?.incentive, R.string.penalty to payment?.penalty,
            R.string.total to payment?.total
        ).forEach { (label, amount) ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text_Poppins_Medium_14dp_Black(stringResource(label))
                Text_Poppins_Medium_14dp_Black("₹${amount ?: "0"}")
            }
        }
        // Close runs the hide block in this sheet's own scope.
        TextButton(onClick = { coroutineScope.launch(block = ScreenSheetHideBlock(sheetState)) }) {
            Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.close))
        }
    }
}

/** The month sheet: this month or the one before. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationBottomSheet(sheetState: ModalBottomSheetState, callback: (String) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp)) {
        // Each month button's action gets the callback, the scope and the sheet state, so one
        // action can both report the choice and act on the sheet.
        TextButton(onClick = currentMonthAction(callback, coroutineScope, sheetState)) { Text(stringResource(R.string.this_month)) }
        TextButton(onClick = ConversationLastMonthAction(callback, coroutineScope, sheetState)) { Text(stringResource(R.string.previous_month)) }
    }
}
