/*
 * Item-click callback that passes the context, view model, side data and item callback to
 * handleClickEvent. The tapped index is wrapped in a NotDeliveredSetLevel1Position action, so the
 * first-level position changes only when that action runs, not at click time.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.runtime.MutableIntState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class NotDeliveredClickEvent(
    private val context: Context,
    private val viewModel: NdVM,
    private val sideData: SideData,
    private val onItemClick: (String) -> Unit,
    private val clickPositionLevel1: MutableIntState
) : (Int) -> Unit {
    override fun invoke(clickedIndex: Int) {
        handleClickEvent(
            context,
            viewModel,
            sideData,
            onItemClick,
            NotDeliveredSetLevel1Position(clickPositionLevel1, clickedIndex)
        )
    }
}
