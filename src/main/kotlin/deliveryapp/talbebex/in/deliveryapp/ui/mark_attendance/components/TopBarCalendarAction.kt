/*
 * Draws a calendar icon button for a top bar. Pressing it sets the shared flag to true, which
 * shows the date-range picker; CloseDateRangePicker later sets the same flag back to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.cd.utility.color.primaryColor

/**
 * Top bar action that opens the date-range picker.
 */
internal class TopBarCalendarAction(
    private val showDateRangePicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
            // remember has no keys, so the lambda built on first composition is reused and keeps
            // writing to the state object captured then.
            val onClick = remember { { showDateRangePicker.value = true } }
            IconButton(onClick = onClick) {
                // Accessibility services read the contentDescription aloud for the button.
                Icon(
                    imageVector = Icons.Outlined.CalendarMonth,
                    contentDescription = "Select Date Range",
                    tint = primaryColor
                )
            }
        }
}
