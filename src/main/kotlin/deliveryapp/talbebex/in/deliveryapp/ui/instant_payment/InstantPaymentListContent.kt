/*
 * Renders one payment entry's attendance as a month calendar inside a lazy list: a weekday header
 * item, then one row per seven days returned by the view model's getCalendarDays. Each cell draws
 * a border on today, greys out days after today and shows a marker colored by getColor for days
 * that are not in the future. Tapping an allowed day fills the shared selectedDate, inTime and
 * outTime states from calenderFullData, and only then shows the date bottom sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import com.cd.utility.color.blackText
import com.cd.utility.text.poppins_medium
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components.getColor

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements (LazyListScope) -> Unit, so invoke adds the header item and the week rows to whatever
 * scope it is given; index picks which entry of paymentData supplies the attendance.
 */
internal class InstantPaymentListContent(
    private val daysOfWeek: List<String>,
    private val paymentData: State<BaseState<List<InstantPayment>?>?>,
    private val viewModel: InstantPaymentVM,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val selectedDate: MutableState<String>,
    private val inTime: MutableState<String>,
    private val outTime: MutableState<String>,
    private val dateSheet: ModalBottomSheetState,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {

            DaysOfWeekRow(daysOfWeek)
        }
        // run is called without a safe call, so the block still runs when paymentData, its data,
        // the entry or attendance is null, and getCalendarDays then receives null.
        paymentData.value?.data?.get(index)?.attendance.run {
            val monthData = viewModel.getCalendarDays(this)

            if (monthData.isNotEmpty()) {
                // Today's day of month as two digits, such as "07"; it is parsed through a double,
                // so "07" becomes 7, and text that cannot be parsed falls back to 0.
                val currentDate = SimpleDateFormat("dd", Locale.US).format(Date())
                val currentDay = currentDate.toDoubleOrNull()?.toInt() ?: 0
                // Months counted with their year, so last year's December comes before this January.
                val thisMonth = Calendar.getInstance().let { it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH) }
                // chunked(7) leaves a shorter final week when the day count is not a multiple of
                // 7, so 31 cells give four rows of 7 and one row of 3. Those last cells still use
                // weight(1f), so they share the full row width and come out wider.
                val weeks = monthData.chunked(7)
                LazyColumn.items(weeks) { week ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        week.forEach { docx ->
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(2.dp)
                                    .background(MaterialTheme.colors.surface)
                                    .border(
                                        if (docx.date == currentDay && docx.month == viewModel.currentMonth) 1.dp else 0.dp,
                                        if (docx.date == currentDay && docx.month == viewModel.currentMonth)
                                            primaryColor else Color.Transparent,
                                        RoundedCornerShape(5.dp)
                                    )
                                    .clickable {
                                        // updateProjectById runs on every tap, before any check,
                                        // including taps on future days. Its result is ignored,
                                        // and the run block only decides whether the sheet opens.
                                        viewModel.updateProjectById(docx).run {

                                            // Any cell whose month lies after today's month
                                            // ignores the tap. In the view model's current month,
                                            // days after today are also rejected.
                                            if (docx.year * 12 + docx.month > thisMonth) {
                                                null
                                            } else if (docx.month == viewModel.currentMonth && docx.date > currentDay) {
                                                null
                                            } else {
                                                // checkAttendanceCloseDate receives the cell and
                                                // today's day of month as a double. A null result
                                                // ends the tap without changing any state.
                                                viewModel.checkAttendanceCloseDate(
                                                    docx,
                                                    currentDate.toDoubleOrNull() ?: 0.0
                                                ).let {
                                                    if (it == null) {
                                                        null
                                                    } else {
                                                        // The calendar entry is matched by day number alone
                                                        // and the first match is taken. If nothing matches,
                                                        // no state is set and the sheet stays closed.
                                                        viewModel.calenderFullData.find { calendarData ->
                                                            calendarData.date == docx.date
                                                        }?.let { calendarDate ->
                                                            selectedDate.value =
                                                                convertToReadableDate(it)
                                                            inTime.value = calendarDate.from_time
                                                            outTime.value = calendarDate.to_time
                                                            // The states are written before show() is launched,
                                                            // so the sheet opens with the tapped date and times
                                                            // already in place. show suspends, which is why it
                                                            // runs in the coroutine.
                                                            coroutineScope.launch {
                                                                dateSheet.show()
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = when {
                                        // Cells with date 0 or -1 are drawn with blank text.
                                        docx.date == -1 || docx.date == 0 -> ""
                                        else -> docx.date.toString()
                                    },
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(8.dp),
                                    color =

                                    if (docx.year * 12 + docx.month < thisMonth) {
                                        blackText
                                    } else {
                                        when {
                                            docx.date <= currentDay -> blackText
                                            else -> Color.LightGray
                                        }
                                    },
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = poppins_medium,
                                )
                                // Attendance marker only for days that are not in the future
                                if (docx.year * 12 + docx.month < thisMonth || (docx.date <= currentDay))
                                    Box(
                                        modifier = Modifier
                                            .width(9.dp)
                                            .height(6.dp)
                                            .align(Alignment.BottomCenter)
                                            .padding(bottom = 2.dp)
                                            .background(
                                                getColor(isPresent = docx.isPresent),
                                                shape = RoundedCornerShape(50),
                                            )
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

}
