/*
 * Supplies the content of a bottom sheet as a composable ColumnScope lambda. It wraps
 * StarPerformerBottomSheet in BottomSheetParent and passes it the view model and a dismiss
 * callback that writes false to the shared showStarPerformerBottomSheet flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import deliveryapp.talbebex.`in`.deliveryapp.ui.common.BottomSheetParent
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.star_performer.StarPerformerBottomSheet

class ProfileScreenBottomSheetContent(
    private val viewModel: ProfileViewModel,
    private val showStarPerformerBottomSheet : MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        return BottomSheetParent(null) {
            // Dismiss callback hides the star performer sheet
            val onDismiss: () -> Unit = remember { { showStarPerformerBottomSheet.value = false } }
            // onDismiss is remembered, so the same callback instance is passed to
            // StarPerformerBottomSheet on every recomposition.
            StarPerformerBottomSheet(viewModel, onDismiss)
        }
    }
}
