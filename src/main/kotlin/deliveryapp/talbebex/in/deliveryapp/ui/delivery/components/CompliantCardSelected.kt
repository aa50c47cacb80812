/*
 * Records each selection value in the shared isChecked state first, then forwards the same value
 * to onSelected.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class CompliantCardSelected(
    private val onSelected: (Boolean) -> Unit,
    private val isChecked: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isChecked.setCompliantCardChecked(value)
        onSelected(value)
    }
}
