/*
 * Callback that shows the start date picker by setting a shared visibility flag to true, never
 * back to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

private class ShowStartDatePickerAction(
    private val isStartDatePickerVisible: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        isStartDatePickerVisible.value = true
    }
}
