package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.common.BottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.navigation.Routes
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.BottomSheetType
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.ShowBar
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.noRippleClickable

// The performance insights screen: its top bar, the month tabs and the bottom sheet layer.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PerformanceInsightsScreen(viewModel: PenaltyVM, onClick: (String) -> Unit) {

    // Starts hidden; the tabs receive this state and the coroutine scope so they can open the
    // sheet, since showing it is a suspend call.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    ShowBar(true)



    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = "Performance insights") },
            navigationIcon = {
                Icon(imageVector = Icons.Rounded.ArrowBack, tint = textColor,
                    contentDescription = "null", modifier = Modifier
                        .padding(14.dp)
                        .noRippleClickable {
                            // Back sends the home route to the caller instead of handling
                            // navigation here.
                            onClick.invoke(Routes.HOME)
                        })
            },
            backgroundColor = lightWhite,
            contentColor = textColor,
            elevation = 0.dp)
    }, content = { paddingValues ->

        val allPerformanceTabs = listOf(Utils.currentMonthName,Utils.previousMonthName)
        val selectedPerformanceTab = remember { mutableIntStateOf(0) }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ){
            // Index 0 is the current month and 1 the previous one; the callback writes the chosen
            // index back so the tabs recompose with it.
            MonthPerformanceTabs(
                coroutineScope,
                state,
                viewModel,
                allPerformanceTabs,
                selectedPerformanceTab.intValue
            ) { selectedPerformanceTab.intValue = it }
        }

    })

    // This layout has empty content and only supplies the sheet; it reads currentSheetType on each
    // recomposition to choose what the sheet shows.
    ModalBottomSheetLayout(modifier = Modifier.fillMaxSize(),
        sheetContent = {
            when(viewModel.currentSheetType.value) {
                // Types without their own sheet still get a 1dp placeholder, so the sheet content
                // is never empty.
                null -> Box(modifier = Modifier.height(1.dp))
                BottomSheetType.SCORE_METER -> Box(modifier = Modifier.height(1.dp))
                // The title is cast to String, so bottomSheetTitle must hold a non-null String
                // whenever SCORE_BUCKET is selected, or this cast throws.
                BottomSheetType.SCORE_BUCKET -> BottomSheet(heading = viewModel.bottomSheetTitle.value as String, sheetState = state, 14.dp){
                    scoreBucketSheetContent(viewModel)
                }
                BottomSheetType.INCENTIVE_CARD -> BottomSheet(heading = "Performance", sheetState = state){
                  incentiveSheetContent(viewModel)
                }
                BottomSheetType.PENALTY -> Box(modifier = Modifier.height(1.dp))
                else -> {}
            }
        },
        sheetState = state, sheetElevation = 0.dp, sheetBackgroundColor = Color.Transparent) {


    }

}
