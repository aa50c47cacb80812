package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeigth_15dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun PerformanceTab(
    viewModel: PenaltyVM,
    sheetState3: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PerformanceScoreChart(viewModel)
        if (!viewModel.isDBIncentiveVisible() && viewModel.isCurrentSelected()) {
            Column (
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text_Poppins_SemiBold_14dp_Black("No record found")
            }
            // Column is inline, so this returns from PerformanceTab itself. The spacer, the
            // details and the card observer are skipped, and only the chart and the message are
            // shown.
            return
        }

        SpacerHeigth_15dp()
        // Entry 0 of the incentive data is used for the current selection and entry 1 otherwise.
        val index = if (!viewModel.isCurrentSelected()) 1 else 0
        val incentiveData by viewModel.getIncentiveData().observeAsState()
        // This is null before the first emission or when the list has no entry at this index. The
        // details are then left out.
        val incentiveState = incentiveData?.data?.getOrNull(index)
        if (incentiveState?.totalAmount != null) {
            PerformanceScoreDetails(incentiveState, viewModel, sheetState3)
        }

        Spacer(modifier = Modifier.height(20.dp))
        PerformanceCardObserver(viewModel, coroutineScope, sheetState3)
    }
}
