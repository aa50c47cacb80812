/*
 * Copies the picker's selected range into the view model as formatted dates, then asks the view
 * model to reload history. An empty selection formats 0L for both ends.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceHistoryVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterial3Api::class)
internal class ApplyDateRange(
    private val viewModel: MarkAttendanceHistoryVM,
    private val dateRangePickerState: DateRangePickerState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
                // A missing start date falls back to 0L, the Unix epoch, before formatting.
                viewModel.fromDate.value = Utils.getFormattedDate(
                    dateRangePickerState.selectedStartDateMillis ?: 0L
                )
                // A single-day selection has no end date, so the start date is used for both ends.
                viewModel.toDate.value = Utils.getFormattedDate(
                    dateRangePickerState.selectedEndDateMillis ?: dateRangePickerState.selectedStartDateMillis ?: 0L
                )
                // This is called only after both dates are assigned, so any read of fromDate or
                // toDate inside it sees the new range.
                viewModel.getMonthHistoryData()
            }
}
