/*
 * Fills a lazy list with one row per history entry. The row count comes from the list size. With a
 * null key, Compose keys rows by position, and every row gets a null content type through
 * ContentTypeLookup and NullContentType.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.lazy.LazyListScope
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceHistoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceHistoryVM
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Adds one lazy-list row per attendance-history entry.
 */
internal class HistoryItemsBlock(
    private val historyData: List<AttendanceHistoryModel>,
    private val viewModel: MarkAttendanceHistoryVM
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
                // One renderer is built per invoke and shared by every row.
                val itemContent = HistoryItemContent(historyData, viewModel)
                scope.items(
                    count = historyData.size,
                    key = null,
                    contentType = ContentTypeLookup(NullContentType, historyData)
                ) {
                    // The lambda's argument is the row index, from 0 to historyData.size minus 1.
                    itemContent(this, it)
                }
            }
}
