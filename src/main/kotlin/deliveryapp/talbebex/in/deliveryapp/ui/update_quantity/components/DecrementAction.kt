/*
 * Lowers a product's count by one and reports the new count, but at zero it does nothing and skips
 * onCountChange; it re-enables the plus button when the new count falls under orderQuantity, or
 * for the three listed ids.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

internal class DecrementAction(
    private val countState: MutableState<Int>,
    private val product: Products,
    private val isPlusBtnVisible: Ref.BooleanRef,
    private val onCountChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (countState.value > 0) {
            countState.value -= 1
            // Unlike the increment check, orderQuantity is not truncated here: with 2.5, a count
            // of 2 makes plus visible again.
            if ((product.id == 77 || product.id == 75 || product.id == 88) ||
                countState.value < product.orderQuantity
            ) {
                isPlusBtnVisible.element = true
            }

            onCountChange(countState.value)
        }
    }
}
