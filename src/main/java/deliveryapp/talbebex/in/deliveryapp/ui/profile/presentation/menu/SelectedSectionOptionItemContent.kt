/*
 * Adapts a list of section option beans into lazy-grid item content that draws SelectedSectionItem
 * with a shared click handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsItemDetailsBean

class SelectedSectionOptionItemContent(private val items : List<SectionsItemDetailsBean>, private val onClick : (SectionsItemDetailsBean) -> Unit) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyGridItemScope, p2: Int) = SelectedSectionItem(items[p2], onClick)
}
