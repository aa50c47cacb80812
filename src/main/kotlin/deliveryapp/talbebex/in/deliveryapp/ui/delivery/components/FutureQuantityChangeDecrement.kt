/*
 * Lowers a shared count by one and reports the new value; at zero or below nothing changes and no
 * callback fires.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class FutureQuantityChangeDecrement(
    private val countState: MutableState<Int>,
    private val onCountChange: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (countState.value > 0) {
            countState.value--
            onCountChange(countState.value)
        }
    }
}
