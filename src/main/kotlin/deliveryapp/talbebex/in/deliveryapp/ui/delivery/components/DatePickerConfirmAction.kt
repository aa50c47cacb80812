/*
 * Handles the date picker's confirm button. It closes the dialog and, when a date is selected,
 * stores its millis as a string in selectedDate, then passes the formatted date and the millis to
 * onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class DatePickerConfirmAction(
    private val showDatePicker: MutableState<Boolean>,
    private val datePickerState: DatePickerState,
    private val selectedDate: Ref.ObjectRef<String>,
    private val onClick: (String, Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Closes the dialog even when no date was chosen.
        showDatePicker.value = false
        // With no selection the callback is skipped; the stored string is parsed back to Long for
        // both arguments.
        datePickerState.selectedDateMillis?.let {
            selectedDate.element = it.toString()
            // Sends yyyy-MM-dd in UTC, matching the picker's UTC-midnight millis, with
            // Locale.ENGLISH keeping ASCII digits, plus the raw millis.
            onClick(
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                    Date(selectedDate.element.toLong())
                ),
                selectedDate.element.toLong()
            )
        }
    } }
