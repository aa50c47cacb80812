/*
 * Handles clicks on a level-two row. Each click passes the shared context, view model, SideData
 * and callback to handleClickEvent, together with a deferred write of the clicked index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.runtime.MutableIntState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class LevelTwoClickListener(
    private val context: Context,
    private val viewModel: NdVM,
    private val sideData: SideData,
    private val onItemClick: (String) -> Unit,
    private val clickPositionLevel2: MutableIntState
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // Remembers which level-two entry was clicked
        val setLevelTwoPosition: () -> Unit = { clickPositionLevel2.intValue = index }
        // The state changes only if handleClickEvent runs the lambda. A click at index 4 would
        // then set clickPositionLevel2 to 4.
        handleClickEvent(
            context,
            viewModel,
            sideData,
            onItemClick,
            setLevelTwoPosition
        )
    }
}
