/*
 * Lays out the top of the home sheet as a white column: toolbar, an optional LOS orders button, a
 * spacer and divider, then the delivered tabs. Toolbar and LOS clicks both end in the single
 * onClick callback as a string key with a null delivery. Which parts appear depends on
 * vm.itemClick, vm.showLosButton and vm.delivered at composition time.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import com.cd.utility.color.bg
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun HomeSheetContent(
    vm: HomeVM,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    onClick: (String, DeliveryModel?) -> Unit,
    pagerState: PagerState
) {
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier
            .background(Color.White),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // Toolbar items are hidden only while the Sequence tab is the selected item.
        val showToolbarItems = vm.itemClick.value != "Sequence"
        // Keyed on onClick, so the same handler instance survives recompositions and is rebuilt
        // only when a different callback is passed.
        val toolbarClickHandler = remember(onClick) {
            ToolbarClickHandler(onClick)
        }
        // Top section with toolbar controls (search, refresh, profile)
        ToolbarSection(vm, scope, state, showToolbarItems, toolbarClickHandler)
        // A new LosOrdersClick is created on each recomposition while the button is visible.
        if (vm.showLosButton.value) {
            TextButton(onClick = LosOrdersClick(onClick)) { Text(stringResource(R.string.los_orders)) }
        }
        SpacerHeight_5dp()
        Divider(color = bg, thickness = 1.dp)
        // Shares the caller's pagerState, so tab changes here move the same pager the caller
        // observes.
        if (vm.delivered.value) {
            DeliveredTabs(scope, vm, pagerState)
        }
    }
}
