/*
 * Draws one entry of the attendance list by taking the entry at the given position and passing
 * each of its shifts, with today's shift data and the view model, to AttendanceItem.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceData
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.ShiftData
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceVM
import com.cd.utility.color.primaryColor

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list's item block. Every
 * shift it draws gets the same primaryColor and 8 dp horizontal padding.
 */
@Composable
internal fun LazyItemScope.AttendanceItemsContent(
	index: Int,
	todayData: ShiftData,
	viewModel: MarkAttendanceVM,
	items: List<AttendanceData>,
) {
	// index must lie within items, or this lookup throws IndexOutOfBoundsException before anything
	// is drawn.
	val item = items[index]
	// One AttendanceItem is drawn per shift, so empty details draw nothing. A null date is passed
	// as an empty string.
	item.details.forEach { shift ->
		AttendanceItem(
			item.date ?: "",
			viewModel,
			shift,
			todayData,
			primaryColor,
			modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp)
		)
	}
}
