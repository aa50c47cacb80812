/*
 * Compose UI for the attendance screen and its history screen. MarkAttendanceScreen reads the
 * month's attendance and the profile from the view model's LiveData and picks one of three states:
 * loading, choosing a shift to mark, or check in/checkout. It then lists the month's entries, and
 * every user action leaves as a string through reDirect for the fragment to act on. ListItemCard
 * writes the chosen shift id that enables the mark button. MarkAttendanceHistoryScreen shows the
 * range held in the view model's date states and opens a date range picker whose confirmation
 * applies a new range.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components.`ComposableSingletons$MarkAttendanceScreenKt` as Parts
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceDetails
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceHistoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.ShiftData
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceHistoryVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.ShiftChoices
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

/**
 * Attendance: before today's is marked, the profile's shifts to pick one and "Mark attendance";
 * after, "Mark Check In" or, while checked in, "Mark Checkout"; then the month's entries.
 * [reDirect] gets "back_click", "History", "MarkAttendance", "CheckIn" and "Checkout".
 */
@Composable
fun MarkAttendanceScreen(viewModel: MarkAttendanceVM, reDirect: (String) -> Unit) {
    // Null until the month response arrives, which keeps the loader item showing.
    val month = viewModel.monthAttendanceData.observeAsState().value?.data?.data
    val profiles = viewModel.profileData.observeAsState().value?.data.orEmpty()
    val today = Utils.getCurrentDate("yyyy-MM-dd")
    // Falls back to a default ShiftData when the response has none, so the buttons and today's
    // times still render.
    val todayData = month?.shiftData ?: ShiftData()
    // Plain string equality, so entry dates must use exactly the yyyy-MM-dd form; an entry whose
    // date equals today's string switches the screen from shift choice to check in/checkout.
    val marked = month?.attendanceData.orEmpty().any { it.date == today }
    Column {
        TopAppBar(title = { Text(viewModel.shift_name.value) }, navigationIcon = {
            IconButton(onClick = { reDirect("back_click") }, content = Parts.backIcon)
        }, actions = { MarkAttendanceTopBarHistory(reDirect) })
        LazyColumn(Modifier.padding(8.dp)) {
            // The loader also follows isShowLoader, which the fragment sets while any request is
            // loading, so the buttons are hidden mid-request.
            if (month == null || viewModel.isShowLoader.value) item(content = Parts.loadingIndicatorItem)
            else if (!marked) {
                InstantAttendanceContent(viewModel, profiles)
                // Enabled only when shift_Id is non-empty; the fragment converts that id to an Int
                // for the request.
                item { Button({ reDirect("MarkAttendance") }, enabled = viewModel.shift_Id.value.isNotEmpty(), content = Parts.markAttendanceButtonText) }
            } else item {
                // needCheckout true offers Checkout; false or null offers Check In.
                if (todayData.needCheckout == true) Button({ reDirect("Checkout") }, content = Parts.markCheckoutButtonText)
                else Button({ reDirect("CheckIn") }, content = Parts.markCheckInButtonText)
            }
            item(content = Parts.spacerItem)
            val entries = month?.attendanceData.orEmpty()
            // Items go by index; each call gets the full entry list and today's ShiftData.
            items(entries.size) { AttendanceItemsContent(it, todayData, viewModel, entries) }
        }
    }
}

/** One shift of a day: the date, the shift, present or not, and today's check-in and checkout times. */
@Composable
fun AttendanceItem(date: String, viewModel: MarkAttendanceVM, shift: AttendanceDetails, todayData: ShiftData, color: Color, modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(vertical = 4.dp).border(1.dp, color).padding(8.dp)) {
        // Resolves the shift id to a name from the first profile's choices; without a match the
        // raw shift value is shown, then an empty string, and a null present counts as Absent.
        val name = viewModel.profileData.value?.data?.firstOrNull()?.shiftChoices?.firstOrNull { it.id == shift.shift }?.name
        Text_Poppins_Medium_14dp_Black("$date  ${name ?: shift.shift ?: ""}  ${if (shift.present == true) "Present" else "Absent"}")
        // Only today's row shows times, and they come from today's ShiftData, not from the entry
        // itself.
        if (date == Utils.getCurrentDate("yyyy-MM-dd")) {
            Text("In: ${todayData.inTimes.joinToString()}")
            Text("Out: ${todayData.outTimes.joinToString()}")
        }
    }
}

/** A shift to choose; a tap selects it (or clears it when it is the chosen one). */
@Composable
fun ListItemCard(viewModel: MarkAttendanceVM, choices: ShiftChoices, onClick: () -> Unit) {
    // Ids compare as strings, e.g. a choice with id 3 is selected when shift_Id is "3".
    val selected = viewModel.shift_Id.value == choices.id.toString()
    // Border thickness and colour mark the selection; clickable sits inside the border, so the tap
    // area also covers the inner 12dp padding.
    Text(choices.name.orEmpty(), Modifier.fillMaxWidth().padding(4.dp).border(if (selected) 2.dp else 1.dp, if (selected) primaryColor else Color.Gray)
        .clickable { ToggleShiftSelection(viewModel, choices).invoke(); onClick() }.padding(12.dp))
}

/**
 * The RowScope receiver limits it to row content such as a top bar's actions.
 */
@Composable
fun RowScope.HistoryButtonText(text: String, onClick: () -> Unit) {
    TextButton(onClick) { Text(text, color = primaryColor) }
}

@Composable
fun ShowAttendanceIndicator() {
    CircularProgressIndicator(color = primaryColor)
}

/** One day of the history: its date, shift, and every check-in and checkout time. */
@Composable
fun AttendanceHistoryItem(item: AttendanceHistoryModel, color: Color, modifier: Modifier, viewModel: MarkAttendanceHistoryVM) {
    // A null present counts as Absent; the times in each list are joined with commas.
    Column(modifier.fillMaxWidth().padding(vertical = 4.dp).border(1.dp, color).padding(8.dp)) {
        Text_Poppins_Medium_14dp_Black("${item.date}  ${if (item.present == true) "Present" else "Absent"}")
        Text("In: ${item.inTimes.joinToString()}")
        Text("Out: ${item.outTimes.joinToString()}")
    }
}

/** The history between the chosen dates (the calendar action picks them). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarkAttendanceHistoryScreen(viewModel: MarkAttendanceHistoryVM, reDirect: (String) -> Unit) {
    // Empty until the history arrives, so the list shows nothing meanwhile.
    val history = viewModel.monthAttendanceData.observeAsState().value?.data.orEmpty()
    val showDateRangePicker = remember { mutableStateOf(false) }
    // Remembered with the composition, so reopening the dialog keeps the last picked range.
    val pickerState = rememberDateRangePickerState()
    Column {
        // The title follows the view model's date states, so an applied range shows at once.
        TopAppBar(title = { Text("${viewModel.fromDate.value} - ${viewModel.toDate.value}") }, navigationIcon = {
            IconButton(onClick = { reDirect("back_click") }, content = Parts.backIcon)
        }, actions = { TopBarCalendarAction(showDateRangePicker)(this) })
        LazyColumn(content = HistoryItemsBlock(history, viewModel))
    }
    // OK applies the picker's range before closing; a dismiss only closes the dialog.
    if (showDateRangePicker.value) DatePickerDialog(CloseDateRangePicker(showDateRangePicker), confirmButton = {
        TextButton({ ApplyDateRange(viewModel, pickerState)(); showDateRangePicker.value = false }) { Text("OK") }
    }) { DateRangePicker(pickerState) }
}
