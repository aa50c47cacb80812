package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.text_grey
import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns the selected tab: clicks only report the index through onTabSelected, and the
 * row stays unchanged until selectedTabIndex changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable

fun MonthPerformanceTabs(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    viewModel: PenaltyVM,
    list: List<String>,
    selectedTabIndex: Int,
    onTabSelected:(index:Int)-> Unit
    ){

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TabRow(selectedTabIndex = selectedTabIndex,
            backgroundColor = Color.White,
            contentColor = primaryColor,

            indicator = {
                        tabPositions ->

                TabRowDefaults.Indicator(
                    modifier = with(Modifier){
                        // selectedTabIndex must be a valid index into list, because the indicator
                        // reads tabPositions at that index; an empty list or an out-of-range index
                        // throws here. The 50.dp side padding makes the bar narrower than its tab.
                        tabIndicatorOffset(tabPositions[selectedTabIndex])
                        .padding(start = 50.dp,top = 0.dp,end = 50.dp, bottom = 0.dp)},
                    height = 5.dp,
                    color = primaryColor,)
            },) {
            list.forEachIndexed { index, str ->
                Tab(selected = selectedTabIndex == index,
                    onClick = {onTabSelected(index)  },
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),

                    text = {
                        Text(
                            modifier = Modifier.padding(4.dp),
                            color = text_grey,
                            style = MaterialTheme.typography.button,
                            fontWeight = if (selectedTabIndex == index) {
                                // All tabs share text_grey, so the heavier weight is what marks
                                // the selected label.
                                FontWeight.W700
                            } else {
                                FontWeight.SemiBold
                            },
                            text = str
                        )
                    }

                )

            }
        }
     // Load the payments of the month shown by the selected tab
     when(selectedTabIndex){
         // These calls run during composition, so they repeat on every recomposition of this
         // function. Only indexes 0 and 1 load data; any other tab loads nothing.
         0 -> viewModel.getCurrentMonthPayment()
         1 -> viewModel.getLastMontPayment()
     }
        PerformanceTab(viewModel ,sheetState, coroutineScope )

    }


}
