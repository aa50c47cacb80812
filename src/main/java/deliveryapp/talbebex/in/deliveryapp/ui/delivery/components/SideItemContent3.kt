/*
 * Renders one row of a lazy list of SideData entries. The row shows the entry's reason text, and
 * its click handler is a LevelOneClickListener built from the shared context, view model, click
 * callback and level-one click position state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class SideItemContent3(
    private val items: List<Any?>,
    private val context: Context,
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit,
    private val clickPositionLevel1: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside 0 until items.size throws here, before anything is drawn.
        val item = items[index]
        // Any element that is not SideData makes this cast throw ClassCastException.
        val data = item as SideData
        ReasonItem(
            index,
            data.reason,
            LevelOneClickListener(
                context = context,
                viewModel = viewModel,
                sideData = data,
                onItemClick = onItemClick,
                clickPositionLevel1 = clickPositionLevel1
            )
        )
    }
}
