/*
 * Lowers the shared count by one, then reports the new value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

import androidx.compose.runtime.MutableState

internal class UpdateItemCountDecrement(
    private val countState: MutableState<Int>,
    private val onCountChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // At 0 the tap is ignored and no callback fires.
        if (countState.value > 0) {
            countState.value -= 1
            onCountChange(countState.value)
        }
    }
}
