/*
 * Handles confirming a date in the picker. It hides the picker, stores the chosen millis as a
 * string in the shared reference, formats them as a UTC yyyy-MM-dd date, and passes both the date
 * text and the millis to onClick. When no date is selected, nothing after hiding runs.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
internal class FutureQuantityChangeDateSelectAction(
    private val showDatePicker: MutableState<Boolean>,
    private val datePickerState: DatePickerState,
    private val selectedDate: Ref.ObjectRef<String>,
    private val onClick: (String, Long) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The picker is hidden first, so it closes even when no date was picked.
        showDatePicker.value = false
        datePickerState.selectedDateMillis?.let { millis ->
            selectedDate.element = millis.toString()
            // Stored selection is read back as millis, falling back to 0 when it is not numeric
            val dateValue: Any? = selectedDate.element
            val dateMillis = when (dateValue) {
                null -> 0L
                is Number -> dateValue.toLong()
                else -> dateValue.toString().toLongOrNull() ?: 0L
            }
            // The formatter uses UTC, matching the picker's UTC-midnight millis, so millis 0 gives
            // "1970-01-01" in every device time zone.
            val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(dateMillis))

            // The millis are parsed again from the same reference; since it was just set from a
            // Long, clickMillis equals the picked millis.
            val clickValue: Any? = selectedDate.element
            val clickMillis = when (clickValue) {
                null -> 0L
                is Number -> clickValue.toLong()
                else -> clickValue.toString().toLongOrNull() ?: 0L
            }
            // For example, millis 86400000 reach onClick as ("1970-01-02", 86400000).
            onClick(formattedDate, clickMillis)
        }
    }
}
