/*
 * Callback that shows the end date picker by setting a shared visibility flag to true; it never
 * sets it back.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

private class ShowEndDatePickerAction(
    private val isEndDatePickerVisible: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        isEndDatePickerVisible.value = true
    }
}
