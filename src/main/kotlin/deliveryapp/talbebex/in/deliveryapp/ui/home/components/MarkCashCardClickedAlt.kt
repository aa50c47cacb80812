/*
 * Sets the bound flag to true, like MarkCashCardClicked, and leaves resetting it to other code.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.runtime.MutableState

private class MarkCashCardClickedAlt(
    private val isClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isClicked.value = true
    }
}
