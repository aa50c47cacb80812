/*
 * Draws one week of a month calendar as a row of seven equal-width day cells inside a lazy list.
 * Each row takes its first day from the Calendar the caller passes, then pushes that shared
 * Calendar on by seven days, so rows composed in order show consecutive weeks. Days of the current
 * month show their number and are tinted by the matching attendance status. Past days and today
 * also report the day number as a string through onDateClicked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceData
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.actionColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import java.util.Calendar

@Composable
internal fun LazyItemScope.CalendarWeekRow(
	currentMonth: Calendar,
	attendanceData: ArrayList<AttendanceData>?,
	todayDay: Int,
	onDateClicked: (String) -> Unit,
) {
	// The row's first day is taken, and the caller's Calendar moved on a week, at the row's first
	// composition only, so a recomposition draws the same days and the next row still continues
	// from there.
	val weekStart = remember { (currentMonth.clone() as Calendar).also { currentMonth.add(Calendar.DAY_OF_MONTH, 7) } }
	// A local copy shadows the parameter, and the loop steps it forward, leaving weekStart fixed.
	val currentMonth = weekStart.clone() as Calendar
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(8.dp),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top
	) {
		// Each pass draws one day and moves the row's own copy forward a day.
		for (dayOfWeek in 1..7) {
			// Only the month is compared with the device's current month, and days of any other
			// month draw as blank cells that can't be clicked.
			val todayMonth = currentMonth.get(Calendar.MONTH)
			val day = currentMonth.get(Calendar.DAY_OF_MONTH)
			val currentMonthSame =
				todayMonth == Calendar.getInstance().get(Calendar.MONTH)
			// Match the attendance entry whose date ends with this day of the month
			val today = attendanceData?.firstOrNull {
				(it.date?.substringAfterLast("-")?.toDoubleOrNull()?.toInt()
					?: 0) == day
			}
			// A date whose text after the last dash isn't numeric counts as 0 and so matches no
			// day, while a date ending in "-07" gives 7.
			val backgroundColor = if (today != null && currentMonthSame) {
				// Only the first detail's status sets the tint: 1, 2 and 3 each pick a colour, and
				// any other status leaves the cell clear.
				when (today.details[0].status) {
					1 -> homeYellow
					2 -> actionColor
					3 -> Color.Red
					else -> null
				}
			} else {
				null
			}

			Text(
				text = if (currentMonthSame) day.toString() else "",
				modifier = Modifier
					.weight(1f)
					.clip(RoundedCornerShape(8.dp))
					.padding(horizontal = 3.dp, vertical = 0.dp)
					.background(
						backgroundColor ?: Color.Transparent,
						RoundedCornerShape(8.dp)
					)
					.then(
						if (day < todayDay && currentMonthSame) {
							// Earlier days are clickable, and the remembered lambda, keyed on the
							// callback and the day, reports day 5 as "5".
							Modifier
								.clickable(onClick = remember(onDateClicked, day) { { onDateClicked(day.toString()) } })
								.padding(4.dp)
						} else if (day == todayDay && currentMonthSame) {
							// Today gets a black outline and the same click.
							Modifier
								.border(1.dp, Color.Black, RoundedCornerShape(8.dp))
								.clickable(onClick = remember(onDateClicked, day) { { onDateClicked(day.toString()) } })
								.padding(4.dp)
						} else {
							Modifier.padding(4.dp)
						}
					),
				fontSize = 14.sp,
				textAlign = TextAlign.Center
			)

			currentMonth.add(Calendar.DAY_OF_MONTH, 1)
		}

	}
}
