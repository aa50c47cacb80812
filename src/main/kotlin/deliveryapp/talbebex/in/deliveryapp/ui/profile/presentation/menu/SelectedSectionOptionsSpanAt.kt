/*
 * Adapts a per-item span function to the index-based form a lazy grid asks for, passing the span
 * scope through unchanged and looking up items[p2].
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SelectedSectionOptionsSpanAt(private val span : (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items : List<Any?>) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int) = span.invoke(p1, items[p2])
}
