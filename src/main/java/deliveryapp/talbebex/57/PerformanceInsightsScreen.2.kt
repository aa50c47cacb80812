package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import com.cd.utility.utils.ComposeUtils
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.CoroutineScope

// Reads the incentive state and draws the matching content: loading, error, or the selected incentive.
@Composable
fun PerformanceCardObserver(
    viewModel: PenaltyVM,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    val incentiveResponse by viewModel.incentiveData.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Before LiveData first emits, observeAsState yields null, which falls to the empty else
        // branch.
        when (incentiveResponse?.loadingState) {
            LoadingState.LOADING -> {
                ComposeUtils.boxLoading()
            }

            LoadingState.ERROR -> {
                // LocalContext is only readable during composition, so the context is taken here,
                // within this branch.
                val context = LocalContext.current
                Utils.dialogOk(
                    context = context,
                    buttonValue = context.getString(R.string.ok),
                    title = context.getString(R.string.error_titlecase),
                    description = incentiveResponse?.error.toString()
                )
            }

            LoadingState.SUCCESS -> {
                // Index 0 when the current entry is selected and data exists, otherwise index 1
                val position =
                    if (viewModel.isCurrentSelected() && incentiveResponse?.data?.isNotEmpty() == true
                    ) 0 else 1
                // getOrNull keeps a short list from throwing. If the current entry is not selected
                // and only one entry exists, index 1 is past the end, so nothing is drawn. The
                // same happens when the list is empty.
                val incentive = incentiveResponse?.data
                    ?.getOrNull(position)
                // A non-null totalAmount takes priority over any error on the same entry. When
                // both are null, the column stays empty.
                if (incentive?.totalAmount != null) {
                    PerformanceIncentiveView(viewModel, incentive, coroutineScope, sheetState)
                } else if (incentive?.error != null) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text_Poppins_SemiBold_14dp_Black(text = incentive.error.toString())
                    }
                }
            }

            else -> {

            }
        }
    }
}
