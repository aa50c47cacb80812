/*
 * Click handler that opens the star performer sheet by setting the shared state flag to true,
 * which recomposes whatever reads it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.runtime.MutableState

class ShowStarPerformerSheetClick(private val showStarPerformerBottomSheet : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showStarPerformerBottomSheet.value = true
    }
}
