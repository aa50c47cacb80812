/*
 * Hides the date picker by clearing its shared visibility flag, reporting no selection.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class FutureQuantityChangeDismissAction(
    private val showDatePicker: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDatePicker.value = false
    }
}
