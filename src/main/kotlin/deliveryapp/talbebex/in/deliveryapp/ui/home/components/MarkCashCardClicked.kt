/*
 * Click handler that sets the shared flag to true and never sets it back.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.runtime.MutableState

private class MarkCashCardClicked(
    private val isClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isClicked.value = true
    }
}
