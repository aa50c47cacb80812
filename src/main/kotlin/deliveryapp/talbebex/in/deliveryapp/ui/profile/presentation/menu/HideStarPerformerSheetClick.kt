/*
 * Click handler that closes the star performer sheet by setting the shared state flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.runtime.MutableState

class HideStarPerformerSheetClick(private val showStarPerformerBottomSheet : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showStarPerformerBottomSheet.value = false
    }
}
