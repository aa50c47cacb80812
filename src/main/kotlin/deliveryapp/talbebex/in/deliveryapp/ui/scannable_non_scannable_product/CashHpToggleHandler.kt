/*
 * Stores the inverse of each incoming Boolean in the shared isCashHP state, so true sets it false
 * and false sets it true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.runtime.MutableState

class CashHpToggleHandler(private val isCashHP: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when {
            value -> isCashHP.value = false
            else -> isCashHP.value = true
        }
    }
}
