/*
 * Copies every Boolean passed in into the held MutableState, which recomposes anything reading it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

import androidx.compose.runtime.MutableState

internal class HasEditsUpdater2(
    private val hasEdits: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        hasEdits.value = value
    }
}
