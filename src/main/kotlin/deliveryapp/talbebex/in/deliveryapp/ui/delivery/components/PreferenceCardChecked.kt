/*
 * Stores each checked value in the shared isChecked state through setPreferenceChecked first, then
 * forwards that value to onSelected.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class PreferenceCardChecked(
    private val onSelected: (Boolean) -> Unit,
    private val isChecked: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isChecked.setPreferenceChecked(value)
        onSelected(value)
    }
}
