/*
 * Raises a shared count by one with no upper bound, then passes the new value to onCountChange.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class FutureQuantityChangeIncrement(
    private val countState: MutableState<Int>,
    private val onCountChange: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        countState.value++
        onCountChange(countState.value)
    }
}
