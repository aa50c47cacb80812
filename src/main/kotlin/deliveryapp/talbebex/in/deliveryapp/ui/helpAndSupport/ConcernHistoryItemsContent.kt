/*
 * Supplies an item lambda for a lazy list, emitting ConcernHistory rows from the state's data,
 * each wired to its own remembered ConcernItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries

/**
 * Renders a ConcernHistory row for every concern in state.
 */
class ConcernHistoryItemsContent(
    private val state: BaseState<List<ConcernRaisedWithConcernDeliveries>>?,
    private val viewModel: HelpAndSupportVM,
    private val color: Color,
    private val modifier: Modifier,
    private val onItemClick: (ConcernRaisedWithConcernDeliveries) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {


    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index is ignored, so each call emits a row for every concern; a null state or null
        // data emits nothing.
        state?.data?.forEach { data ->
            val itemClick = remember(onItemClick, data) {
               ConcernItemClick(onItemClick,data)
            }
            ConcernHistory(
                viewModel,
                item = data,
                color,
                modifier,
                itemClick
            )
        }
    }
}
