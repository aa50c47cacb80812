/*
 * Draws one attendance-history row for a lazy list. HistoryItemsBlock builds one instance per list
 * update and calls it with each row index. The instance looks up the entry at that index in the
 * list it was built with, then hands it to AttendanceHistoryItem along with the primary colour,
 * horizontal padding and the view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceHistoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceHistoryVM
import com.cd.utility.color.primaryColor

/**
 * Renders the attendance-history row at the given index.
 */
class HistoryItemContent(
    private val items: List<AttendanceHistoryModel>,
    private val viewModel: MarkAttendanceHistoryVM
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
                        // The index must be within items, or this throws
                        // IndexOutOfBoundsException. The row count HistoryItemsBlock passes equals
                        // this list's size, which keeps indices in range.
                        val history = items[index]
                        // Padding is 8 dp on the start and end sides and none above or below.
                        AttendanceHistoryItem(
                            item = history,
                            color = primaryColor,
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 0.dp,
                                bottom = 0.dp,
                                end = 8.dp
                            ),
                            viewModel = viewModel
                        )
                    }
}
