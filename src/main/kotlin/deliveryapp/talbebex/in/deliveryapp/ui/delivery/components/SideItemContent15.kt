/*
 * Renders one row of a lazy list of SideData, showing its reason. Clicks go to handleClickEvent
 * with a lambda that can record the clicked position in clickPositionLevel3.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class SideItemContent15(
    private val items: List<Any?>,
    private val context: Context,
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit,
    private val clickPositionLevel3: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val data = item as SideData
        // The stored value is the clickedIndex that ReasonItem passes back, not the captured
        // index. A callback with 2 sets clickPositionLevel3 to 2, but only if handleClickEvent
        // runs the lambda.
        ReasonItem(
            index,
            data.reason,
            { clickedIndex: Int ->
                handleClickEvent(context, viewModel, data, onItemClick
                ) { clickPositionLevel3.intValue = clickedIndex }
            }
        )
    }
}
