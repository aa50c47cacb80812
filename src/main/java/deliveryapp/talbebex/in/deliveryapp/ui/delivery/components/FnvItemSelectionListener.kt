/*
 * Passes the checked value through setFnvItemChecked into the shared state, then gives
 * onItemSelected what getFnvItemChecked reads back.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

private class FnvItemSelectionListener(
    private val onItemSelected: (Boolean) -> Unit,
    private val isChecked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        setFnvItemChecked(isChecked, it)
        onItemSelected(getFnvItemChecked(isChecked))
    }
}
