/*
 * Click handler that flips the shared isChecked state and reports the result, but only when
 * isSelectable is true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class PreferenceCardClick(
    private val isSelectable: Boolean,
    private val onSelected: (Boolean) -> Unit,
    private val isChecked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isSelectable) {
            isChecked.setPreferenceChecked(!isChecked.isPreferenceChecked())
            // The value is read again after the flip, so a state of true becomes false and
            // onSelected receives false.
            onSelected(isChecked.isPreferenceChecked())
        }
    }
}
