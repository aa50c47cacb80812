/*
 * Click handler that sets the shared clicked flag to true and never sets it back, so repeated
 * clicks leave it true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class ToolbarClickSetter(private val isClickedState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isClickedState.value = true
    }
}
