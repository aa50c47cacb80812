package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

internal class IncrementAction(
    private val countState: MutableState<Int>,
    private val product: Products,
    private val isPlusBtnVisible: Ref.BooleanRef,
    private val onCountChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // No upper bound is checked here; the limit depends on the plus button being hidden.
        countState.value += 1
        // Hides plus once the count reaches or passes the truncated orderQuantity (2.5 gives 2). For
        // the three listed ids it hides after any increment.
        if ((product.id == 77 || product.id == 75 || product.id == 88) ||
            countState.value >= product.orderQuantity.toInt()
        ) {
            isPlusBtnVisible.element = false
        }

        onCountChange(countState.value)
    }
}
