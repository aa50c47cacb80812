/*
 * Tab-change callback that writes the chosen index into a shared MutableIntState, so readers of
 * that state see the new selection.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.runtime.MutableIntState

internal class SelectedTabIndexSetter(
    private val selectedTabIndexState: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTabIndexState.intValue = index
    }
}
