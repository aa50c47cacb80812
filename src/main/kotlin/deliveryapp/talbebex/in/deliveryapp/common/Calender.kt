/*
 * Draws the current month as a grid of day cells under a row of weekday labels. CalendarView
 * builds a flat list of day numbers (the last days of the previous month, then every day of this
 * month) and lays it out seven cells per row. Each cell is a DayView that is told which month its
 * number belongs to, and it picks shading and text style by comparing that date with today.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun CalendarView() {
    Column {
        WeekdaysRow()
        val yearMonth = YearMonth.now()
        val previousYearMonth = yearMonth.minusMonths(1)

        val numDaysOfPrevMonth = previousYearMonth.lengthOfMonth()
        val firstDayOfCurrentMonth = yearMonth.atDay(1).dayOfWeek.value
        val numDaysOfCurrentMonth = yearMonth.lengthOfMonth()
        // Leading cells filled with the last days of the previous month; weeks start on Sunday
        val startPaddingCount = firstDayOfCurrentMonth % DayOfWeek.SUNDAY.value
        val daysRange = 1..numDaysOfCurrentMonth
        // Rows are rounded up; for example, 3 padding cells and 31 days give ceil(34/7) = 5.
        val rowCount = Math.ceil((startPaddingCount + numDaysOfCurrentMonth).div(7.0)).toInt()
        // With 3 padding cells and a 30-day previous month, this gives 28, 29, 30 before 1..31;
        // with no padding the first range is empty.
        val daysList = (numDaysOfPrevMonth - startPaddingCount + 1..numDaysOfPrevMonth).toList() +
                daysRange.toList()
        for (rowIndex in 0 until rowCount) {
            Row(modifier = Modifier.fillMaxWidth()) {
                for (colIndex in 0 until 7) {
                    val index = (rowIndex * 7) + colIndex
                    // Cells past the end of the list become empty weighted boxes, so the last row
                    // still spans seven columns.
                    if (index >= daysList.size) {
                        Box(modifier = Modifier.weight(1f))
                    } else {
                        val day = daysList[index]
                        // Padding cells carry the previous month, so DayView builds a valid date
                        // for numbers like 30 that this month may lack.
                        DayView(day, if (index < startPaddingCount) previousYearMonth else yearMonth)
                    }
                }
            }
        }
    }
}

@Composable
fun WeekdaysRow() {
    Row(Modifier.fillMaxWidth()) {
        val weekdays = stringArrayResource(R.array.weekdays)
        for (day in weekdays)
            WeekdayView(day)
    }
}

@Composable
fun DayView(day: Int, month: YearMonth) {
    val dateToday = LocalDate.now()
    val dateInMonth = LocalDate.of(month.year, month.month, day)
    val isToday = dateInMonth == dateToday
    // Cells from the previous month fail this check and get a gray circle and gray text.
    val isFromCurrentMonth = YearMonth.from(dateInMonth) == YearMonth.from(dateToday)
    val modifier = Modifier
        .size(48.dp)
        .background(if (isFromCurrentMonth) Color.White else Color.LightGray, CircleShape)
        .clickable {

        }
    Box(modifier) {
        val textColor: Color = if (isToday && isFromCurrentMonth) {
            Color.Red
        } else if (isFromCurrentMonth) {
            Color.Black
        } else {
            Color.Gray
        }
        val fontWeight: FontWeight = if (isToday && isFromCurrentMonth) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
        Text(
            text = "$day",
            Modifier.align(Alignment.Center),
            color = textColor,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun WeekdayView(text: String) {
    Box(Modifier.background(Color.LightGray)) {
        Text(
            text = "$text",
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center
        )
    }
}
