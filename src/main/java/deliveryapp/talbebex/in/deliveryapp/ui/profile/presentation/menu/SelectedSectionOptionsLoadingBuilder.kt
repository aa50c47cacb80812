/*
 * Fills a lazy grid with a fixed number of loading placeholder cells, and every cell is drawn by
 * the same shared item content whatever its index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.lazy.grid.LazyGridScope

object SelectedSectionOptionsLoadingBuilder : (LazyGridScope) -> Unit {
    public override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Seven placeholder cells while the options load
        lazyVerticalGrid.items(
            count = 7,
            itemContent = `ComposableSingletons$ProfileScreenKt`.`lambda-1`
        )
    }
}
