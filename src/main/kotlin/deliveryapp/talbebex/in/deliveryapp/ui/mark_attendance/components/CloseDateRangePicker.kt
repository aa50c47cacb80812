/*
 * Callback that hides the date-range picker by clearing the shared flag that TopBarCalendarAction
 * sets to true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class CloseDateRangePicker(
    private val showDateRangePicker: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
                showDateRangePicker.value = false
            }
}
