/*
 * Raises the shared count by one, then reports the new value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

import androidx.compose.runtime.MutableState

internal class UpdateItemCountIncrement(
    private val countState: MutableState<Int>,
    private val onCountChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // No upper limit is checked before incrementing.
        countState.value += 1
        onCountChange(countState.value)
    }
}
