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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.text.font.FontWeight
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.text_grey
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.PieChartWithLabels
import com.cd.utility.color.bg
import com.cd.utility.color.green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.color.lightGray
import com.cd.utility.text.poppins_regular
import com.cd.utility.color.red
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import com.cd.utility.color.blackText
import com.cd.utility.color.gray
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold
import kotlinx.coroutines.launch
import androidx.compose.material3.HorizontalDivider
import com.cd.utility.color.black
import com.cd.utility.color.gray_20
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.layout.ContentScale
import timber.log.Timber
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.draw.alpha
import com.cd.utility.text.Text_Poppins_Medium_12dp_LightGray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.darkRed
import com.cd.utility.color.lightPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import com.cd.utility.utils.ComposeUtils
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState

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
                BottomSheetType.SCORE_BUCKET -> BottomSheet(headText = viewModel.bottomSheetTitle.value as String, sheetState = state, 14.dp){
                    DbScoreBottomSheetContent(viewModel)()
                }
                BottomSheetType.INCENTIVE_CARD -> BottomSheet(headText = "Performance", sheetState = state){
                  PerformanceBottomSheetContent(viewModel)()
                }
                BottomSheetType.PENALTY -> Box(modifier = Modifier.height(1.dp))
                else -> {}
            }
        },
        sheetState = state, sheetElevation = 0.dp, sheetBackgroundColor = Color.Transparent) {


    }

}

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
         1 -> viewModel.getLastMonthPayment()
     }
        PerformanceTab(viewModel ,sheetState, coroutineScope )

    }


}

@Composable
fun PerformanceScoreChart(penaltyVM:PenaltyVM) {
    val incentiveData = penaltyVM.incentiveData.observeAsState()
    // Only the first entry of the list is read; an empty or missing list gives null. A non-null
    // entry that is not an Incentive throws on this cast.
    val incentive = incentiveData.value?.data?.getOrNull(0) as Incentive?
    val score = incentive?.dbScore?.toString()?.substringBefore(".") ?: "0"
    // Convert the percentage score into a fraction for the bands (the chart takes it back as a percentage)
    val scoreFloat = score.toFloatOrNull()
    // Maps the whole-number score to a 0..1 fraction, e.g. "87" becomes 0.87. A missing or
    // non-numeric score gives 0.
    val progress = if (scoreFloat == null) 0f else if (scoreFloat == 100f) 1f else scoreFloat / 100
    // The score was truncated to a whole number, so progress moves in steps of 0.01 and the bands
    // are 90 and above Good, 85 to 89 Fair, below 85 Poor. For example, 89 gives 0.89f, which is
    // not above .89 and falls in Fair, and 85 also lands in Fair.
    val (starText, percentageDescription, textColor) = when {
        (progress > .89) -> Triple("Good",stringResource(
            R.string.exceptional_performance_goes_above_and_beyond_to_ensure_timely_and_delightful_deliveries), green)
        (progress in 0.85..0.89) -> Triple("Fair",stringResource(
            R.string.meets_minimum_delivery_requirements_with_occasional_errors_and_lacks_enthusiasm), homeYellow)
        else -> Triple("Poor", stringResource( R.string.consistently_late_deliveries_poor_communication_and_frequent_order_mix_ups), red)
    }
    // Applied to the rating badge only; the row border builds its own shape.
    val shape = RoundedCornerShape(12.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after background, so the vertical padding area is also filled white.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, bg, RoundedCornerShape(12.dp))
                .background(color = Color.White)
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PieChartWithLabels(progress * 100)
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(end = 10.dp)
            ) {
                // The badge colour comes from the same band as the label, so the two always match.
                Card(
                    shape = shape, backgroundColor = textColor,
                    elevation = 0.dp,
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.Start)
                ) {
                    Box(
                        Modifier
                            .padding(start = 8.dp, top = 1.5.dp, end = 8.dp, bottom = .5.dp)
                    ) {
                        Text(
                           starText,
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = poppins_regular,
                            textAlign = TextAlign.Start

                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = percentageDescription,
                    color = lightGray,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = poppins_regular,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

// Card listing the key factors that make up the performance score.
@Composable
fun PerformanceScoreDetails(incentive: Incentive?, viewModel: PenaltyVM, sheetState: ModalBottomSheetState) {
    // Tied to the composition: leaving the screen cancels a pending lookup and its sheet.
    val coroutineScope = rememberCoroutineScope()
    Card(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(1.dp, bg),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {

        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            SectionHeader(
                title = "KEY FACTORS",
                subtitle = "affecting your score"
            )

            Spacer(modifier = Modifier.height(20.dp))

            // A null incentive shows every score as 0.0. List order is display order; the number
            // in each item is its type passed to the tooltip lookup.
            val items = listOf(
                ScoreItem(
                    "Wrong Bucket Complaints",
                    "Minimum mistake in deliveries",
                    incentive?.wrongBucketComplainsScore ?: 0.0,
                    1,
                    listOf(
                        "Deliver products at correct location",
                        "Verify products before delivery",
                    )
                ),
                ScoreItem(
                    "Late/Non Delivery Complaints",
                    "On-time deliveries",
                    incentive?.totalLdNdComplainScore ?: 0.0,
                    2,
                    listOf(
                        "Ensure timely delivery",
                        "Avoid non deliveries and partial deliveries",
                    )
                ),
                ScoreItem(
                    "Correct Delivery",
                    "Marking delivery accurately at the doorstep",
                    incentive?.rightDeliveryScore ?: 0.0,
                    3,
                    listOf(
                        "Deliver order at customer doorstep",
                        "Provide precise location permission on app",
                        "Capture clear photo of delivery",
                    )
                ),
                ScoreItem(
                    "Non Delivery Score",
                    "Customers are getting deliveries",
                    incentive?.nonDeliveryScore ?: 0.0,
                    4,
                    listOf(
                        "Ensure customers are getting deliveries",
                        "Don't mark wrong reason non deliveries",
                    )
                )
            )
            items.forEachIndexed { index, item ->
                PerformanceScoreItem(
                    scoreText = item.scoreText,
                    helpText = item.desc,
                    score = item.score,
                    onClick = ScoreDetailsAction(coroutineScope, viewModel, item, sheetState)
                )
                // Dividers go only between items, never after the last one.
                if (index != items.lastIndex) {
                    DividerWithSpacing()
                }
            }
        }
    }
}
/**
 * Emits the two texts and the spacer without a layout of its own, so the caller's Column stacks
 * them vertically.
 */
@Composable
fun SectionHeader(title: String, subtitle: String) {
    Text(
        title,
        fontFamily = poppins_semiBold,
        fontSize = 13.sp,
        color = blackText
    )

    Spacer(modifier = Modifier.height(4.dp))

    Text(
        subtitle,
        fontFamily = poppins_medium,
        fontSize = 12.sp,
        color = gray
    )
}

/**
 * Rank is the 1-based position in list order, so the list must already be sorted by rank. A
 * missing userId gives indexOfFirst -1, so the result is 0.
 */
fun List<DriverPerformanceInsights>.getLeaderBoardRank(searchValue: String): Int {
    val rankItemIndex = this
        .indexOfFirst { it.userId == searchValue }

    return rankItemIndex + 1
}

fun Int.suffixNumericValue(): String {
    // The suffix depends on the last digit, e.g. 23 gives "23rd" and 40 gives "40th"; 11 to 13 take "th".
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }

    return "$this$suffix"
}

fun List<DriverPenaltyItem>.isDataAvailable(
    startDate: String, endDate: String
): Boolean {
    val startDateValue = startDate.convertToDate()
    val endDateValue = endDate.convertToDate()

    // If either date string fails to parse, nothing is checked and the function falls through to
    // false.
    startDateValue?.run {
        endDateValue?.run {
            if (this.isAfter(endDateValue).not()) {
                // The qualified this is needed because each run block above replaces this with a
                // date.
                return this@isDataAvailable.any { localPenaltyVM ->
                    localPenaltyVM.createdAt?.convertDateTimeToDate()?.run {
                        (this.isAfter(
                            startDateValue.minusDays(1)
                        )) && (this.isBefore(
                            endDateValue.plusDays(1)
                        ))
                    } ?: false
                }
            }
        }
    }
    return false
}


// Incentive card: heading with the total amount and, when there are items,
// a divider followed by the list of incentive cards.
@Composable
fun PerformanceIncentiveView(
    viewModel: PenaltyVM,
    incentive: Incentive?,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // The list is empty only when incentive is null. In that case the divider and the card list
    // are not shown.
    val incentiveList = getIncentiveItemList(incentive)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        border = BorderStroke(1.dp, bg)
    ) {
        Column(Modifier.padding(16.dp)) {

            val total_incentive = stringResource(R.string.performance_incentive)

            Text(
                "Total $total_incentive - ${viewModel.title.value}",
                fontSize = 12.sp, fontFamily = poppins_semiBold
            )

            Spacer(Modifier.height(2.dp))

            Text(
                text = "${stringResource(R.string.rupee_symbol)} ${incentive?.totalAmount}",
                color = black,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppins_medium,
            )

            if (incentiveList.isNotEmpty()) {

                Spacer(Modifier.height(20.dp))

                HorizontalDivider(thickness = 1.5.dp, color = gray_20)

                IncentiveCardListView(viewModel, incentiveList, coroutineScope, sheetState)
            }
        }
    }
}

// One performance score row: the score title and help text, the score value with its rating,
// and an arrow icon.
@Composable
fun PerformanceScoreItem(scoreText: String, helpText: String, score: Double, onClick: () -> Unit) {
    // The rating text and its color both come from the same score, so the label and color always
    // match.
    val (rating, ratingColor) = getPerformanceRatingAndColor(score)
    // Whole scores are shown without a decimal part
    val scoreLabel = if (score % 1 == 0.0) score.toInt().toString() else String.format("%.1f", score)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight gives the text column only the width left after the score column and arrow are
        // measured, so a long title or help text is cut off with an ellipsis instead of pushing
        // them off the row.
        Column(modifier = Modifier.weight(1f)) {

            Text(text = scoreText, color = Color.Black, fontSize = 14.sp, fontFamily = poppins_medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = helpText, color = gray, fontSize = 13.sp, fontFamily = poppins_medium, overflow = TextOverflow.Ellipsis, maxLines = 2)
        }

        Row(verticalAlignment = Alignment.Top) {
            Column(horizontalAlignment = Alignment.End) {
                // The label is 3 for a score of 3.0 and 3.6 for 3.56. String.format uses the
                // default locale, so some devices show a comma as the decimal separator.
                Text(text = scoreLabel, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = poppins_medium)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = rating, color = ratingColor, fontSize = 14.sp,fontFamily = poppins_medium)
            }
            Spacer(modifier = Modifier.width(6.dp))

            // Size is applied before padding, so the 16dp box keeps its size and the icon is drawn
            // 2dp lower inside it.
            Image(
                painter = painterResource(id = R.drawable.arrow_forward),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .padding(top = 2.dp)
            )
        }
    }
}

// Tappable card with a title, a rupee amount and an info icon; nothing is drawn
// when the amount is null or zero.

private const val TAG = "PerformanceInsights"

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun IncentiveCard(
    title: String,
    d: Double?,
    infoText: String,
    viewModel: PenaltyVM,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Exact comparison: negative and NaN amounts are still drawn, and neither a gap nor a
    // placeholder is left for hidden cards.
    if (d != null && d != 0.0) {

        Box(modifier = Modifier.fillMaxWidth()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // The whole row is the tap target, including the info icon, so tapping the icon
                // opens the same sheet.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                Timber.tag(TAG).i("PenaltyInsightsScreen: Incentive Container")
                                IncentiveCardAction(coroutineScope, viewModel, infoText, sheetState)()
                            }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all width the icon does not use, which
                    // keeps the icon pinned to the right edge.
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = title,
                                color = gray,
                                fontSize = 12.sp,
                                fontFamily = poppins_medium
                            )
                        }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                        ) {
                            // The amount uses Double's default toString, so 150 shows as "₹
                            // 150.0", 12.5 as "₹ 12.5" and 10000000 as "₹ 1.0E7"; there is no
                            // rounding or grouping.
                            Text(
                                text = stringResource(R.string.rupee_symbol) + " " + d,
                                color = black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = poppins_semiBold
                            )
                        }
                    }

                    // Fixed at 20dp; Crop fills that square and may trim a drawable that is not
                    // square.
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_grey),
                        contentDescription = "Info Icon",
                        modifier = Modifier
                            .size(20.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

@Composable
fun PerformanceBottomSheet(viewModel: PenaltyVM) {
    val contributingFactors = viewModel.incentiveBottomSheetText
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, top = 10.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text_Poppins_Medium_12dp_LightGray(contributingFactors.value)
        SpacerHeight_5dp()
    }
}

@Composable
fun DBScoreBottomSheet(viewModel: PenaltyVM) {
    // With no clicked score item the sheet renders nothing at all.
    val item = viewModel.clickedScoreItem.value ?: return
    val dbEq = viewModel.incentiveData.observeAsState()
    val incentiveData = dbEq.value?.data as List<Incentive>?
    val data = incentiveData?.getOrNull(0)
    // A null response or an empty list leaves both counts at zero rather than hiding the delivery
    // content.
    val totalDeliveries = data?.total_deliveries ?: 0
    val rightDeliveries = data?.total_right_del ?: 0
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, lightPrimaryColor),
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val score = item.score
            val correctDeliveryScore = 3
            when {
                // Type 3 always shows the delivery counts, whatever its score; the meter appears
                // only for other types scoring below 8.5, and higher scores draw nothing here.
                item.type == correctDeliveryScore -> {
                    CorrectDeliveryContent(totalDeliveries, rightDeliveries)
                }
                score < 8.5 -> {
                    MeterWithArrowIndicator(score.toFloat())
                }
                else -> {
                }
            }
            // This condition must match the drawing branches above, so the divider appears only
            // under content that was actually drawn.
            if( item.type == correctDeliveryScore || score < 8.5) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 12.dp)
                        .alpha(0.1f),
                    thickness = 1.dp,
                    color = black
                )
            }
            val scoreHelpTextList = item.scoreHelpTextList ?: emptyList()

            scoreHelpTextList.forEachIndexed { index, it ->
                ScoreDetailItem(true, it)
                // Dividers go only between entries, never after the last one; an empty list draws
                // nothing.
                if (index != scoreHelpTextList.lastIndex) {
                    DividerWithSpacing(PaddingValues(horizontal = 16.dp))
                }
            }
        }
    }
}
@Composable
fun DividerWithSpacing(values: PaddingValues = PaddingValues(0.dp)) {
    // The 12dp spacers on both sides give equal gaps above and below the line.
    Spacer(modifier = Modifier.height(12.dp))
    HorizontalDivider(
        thickness = 1.5.dp,
        color = gray_20,
        modifier = Modifier.padding(values)
    )
    Spacer(modifier = Modifier.height(12.dp))
}


fun getPerformanceRatingAndColor(score: Double): Pair<String, Color> {
    return when {
        score >= 9.0 -> "Good" to green
        score >= 8.5 -> "Fair" to homeYellow
        // NaN fails every comparison, so it falls through to the else pair.
        score < 8.5 -> "Poor" to darkRed
        else -> "Invalid Score" to gray
    }
}

// Builds the incentive rows; only rows whose condition holds and whose amount is non-zero are kept.
fun getIncentiveItemList(incentive: Incentive?): List<IncentiveItem> {
    // A null incentive makes every value fall back to 0.0, so the list comes back empty. Rows
    // without an explicit condition are dropped only when their value is 0.0.
    return listOf(
        IncentiveItem(
            label = "Performance",
            value = (incentive?.totalPerformanceIncentive)?.toDouble() ?: 0.0,
            count = "Score - NW-${incentive?.total_non_del}, LW-${incentive?.total_ld_complaint}, Right-${incentive?.total_right_del}, TW-${incentive?.total_deliveries}",
            description = "Your performance score is affected by customer delivery complaints, non-delivery, late delivery, and wrong place delivery"
        ),
        IncentiveItem(
            label = "Attendance",
            value = (incentive?.totalAttendanceIncentive)?.toDouble() ?: 0.0,
            count = "Attendance - ${incentive?.attendance_comment}",
            description = "Daily on time attendance will earn you an attendance incentive"
        ),
        IncentiveItem(
            label = "Regular Conversion",
            value = (incentive?.totalConversionIncentive) ?: 0.0,
            count = "Count - ${incentive?.conversionIncentiveCount}",
            description = "Get an incentive if your early customers become regular customers",
            condition = (incentive?.totalConversionIncentive != 0.0
                    && incentive?.conversionIncentiveCount != 0)
        ),
        IncentiveItem(
            label = "Extra Household",
            value = (incentive?.totalHouseholdIncentive)?.toDouble() ?: 0.0,
            count = "Count - ${incentive?.total_household_count}",
            description = "Extra Household incentive",
            condition = (incentive?.totalHouseholdIncentive != 0
                    && incentive?.total_household_count != 0)
        ),
    ).filter { it.condition && it.value != 0.0 }
}

/**
 * condition defaults to true, so a row without one is kept or dropped by its value alone.
 */
data class IncentiveItem(
    val label: String,
    val value: Double = 0.0,
    val count: String,
    val description: String,
    val condition: Boolean = true,
)

@Composable
fun CorrectDeliveryContent(
    totalDeliveries: Int,
    rightDeliveries: Int,
) {
    /**
     * SpaceBetween keeps the text column at the start and pushes the bike image to the far edge.
     */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column() {
            Text("Total correct delivered orders in last 30 days", color = gray, fontSize = 12.sp, fontFamily = poppins_medium)
            Spacer(modifier = Modifier.height(4.dp))
            // Shown as a plain ratio, e.g. 45 right of 50 total gives "45/50". Nothing is divided,
            // so a zero total just shows "0/0".
            Text("$rightDeliveries/$totalDeliveries", fontSize = 15.sp, fontFamily = poppins_semiBold)
        }
        Image(
            painter = painterResource(id = R.drawable.ic_db_bike),
            contentDescription = "db bike img",
            modifier = Modifier.size(40.dp)
        )

    }
}

@Composable
fun ScoreDetailItem(isRight: Boolean, detail: String) {
    val icon = if (isRight) {
        painterResource(id = R.drawable.ic_right_enabled)
    } else {
        painterResource(id = R.drawable.ic_error_red)
    }
    // Start arrangement keeps the icon and text together at the start instead of spreading them
    // across the full width.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = icon, contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(detail, fontSize = 13.sp, fontFamily = poppins_medium)
    }
}



@SuppressLint("UnrememberedMutableState")
@Composable
fun OrdersSummary(totalDeliveries: Int = 0, rightDeliveries: Int = 0) {
    // The 16dp padding comes before border and background, so it acts as an outer margin and the
    // border and tint are drawn inside it. Both use the same 8dp rounded shape so the tint follows
    // the border's corners.
    Box (
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(
                1.dp,
                Color.Black.copy(alpha = 0.1f),
                RoundedCornerShape(size = 8.dp)
            )
            .background(
                gray.copy(alpha = 0.04f),
                RoundedCornerShape(size = 8.dp)
            )
    ) {
        CorrectDeliveryContent(totalDeliveries, rightDeliveries)
    }

}

@Composable
fun MeterWithArrowIndicator(value: Float) {


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 18dp padding is 4dp wider than the card's 14dp, so the end labels sit inset from the
        // card edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                fontSize = 12.sp,
                text = "0",
                fontFamily = poppins_regular
            )
            // Spacer weights split the free width 7 : 1.5 : 1, so 0–8 spans 8 units in 7 parts
            // while 8–9 gets 1.5 parts for one unit; the labels are not to a linear scale.
            Spacer(Modifier.weight(7f))

            Text(
                fontSize = 12.sp,
                text = "8",
                fontFamily = poppins_regular,

                )
            Spacer(Modifier.weight(1.5f))

            Text(
                fontSize = 12.sp,
                text = "9",
                fontFamily = poppins_regular,
            )
            Spacer(Modifier.weight(1f))
            Text(
                fontSize = 12.sp,
                text = "10",
                fontFamily = poppins_regular,
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        val context = LocalContext.current

        // Card background
        val cardColors = CardDefaults.cardColors(
            containerColor = Color.White

        )

        Card(
            modifier = Modifier.padding(horizontal = 14.dp),
            shape = RoundedCornerShape(6.dp),
            colors = cardColors
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
            }

        }

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_meter),
            contentDescription = "Arrow Icon",
            modifier = Modifier
                .offset(x = calculateArrowPosition(value), y = -2.dp) // Dynamically set X offset
                .size(16.dp) // Set size of the arrow icon
        )

        Spacer(modifier = Modifier.height(22.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // `in` is inclusive, so exactly 8.5 and 9.0 land in yellow; any non-NaN value
            // activates exactly one item, and NaN activates none.
            ComplaintCategoryItem(red,"5+ Complaints",value < 8.5f)
            ComplaintCategoryItem(homeYellow,"1-5 Complaints",value in 8.5f..9.0f)
            ComplaintCategoryItem(green,"0 Complaint", value > 9.0f)
        }

    }
}

@Composable
fun ComplaintCategoryItem(color: Color, text: String, isSelected: Boolean) {
    Row(
        modifier = Modifier
            .background(
                if (isSelected) lightPrimaryColor else Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(color, RoundedCornerShape(5.dp))
        )
        Spacer(modifier = Modifier.width(width = 6.dp))
        Text(
            text = text,
            fontSize = 11.sp,
            fontFamily = poppins_medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// Horizontal offset of the arrow along a bar split into 70% / 15% / 15% sections.
@Composable
private fun calculateArrowPosition(estimatedTime: Float): Dp {
    // Bar width is screen width less 42dp.
    val width = LocalConfiguration.current.screenWidthDp.dp - 42.dp

    val firstPartWidth = width * 0.7f
    val secondPartWidth = width * 0.15f
    val thirdPartWidth = width * 0.15f

    // Times below 8.5 scale linearly across the first section, a ninth of it per unit; zero is
    // drawn at 0.5. Example: a 360dp screen gives 318dp, first section 222.6dp, time 4.5 lands at
    // 111.3dp. Values strictly between 8.99 and 9 also take this path.
    return when {
        // Nine or more points at the middle of the third section, shifted 6dp left.
        estimatedTime >= 9f -> firstPartWidth + secondPartWidth + thirdPartWidth / 2 - 6.dp
        estimatedTime in 8.5f..8.99f -> firstPartWidth + secondPartWidth / 2 - 6.dp
        else -> (firstPartWidth / 9f) * (if (estimatedTime == 0f) .5f else estimatedTime)
    }
}

@Composable
fun PerformanceTab(
    viewModel: PenaltyVM,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PerformanceScoreChart(viewModel)
        if (!viewModel.isDBIncentiveVisible && viewModel.isCurrentSelected) {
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

        SpacerHeight_15dp()
        // Entry 0 of the incentive data is used for the current selection and entry 1 otherwise.
        val index = if (!viewModel.isCurrentSelected) 1 else 0
        val incentiveData by viewModel.incentiveData.observeAsState()
        // This is null before the first emission or when the list has no entry at this index. The
        // details are then left out.
        val incentiveState = incentiveData?.data?.getOrNull(index)
        if (incentiveState?.totalAmount != null) {
            PerformanceScoreDetails(incentiveState, viewModel, sheetState)
        }

        Spacer(modifier = Modifier.height(20.dp))
        PerformanceCardObserver(viewModel, coroutineScope, sheetState)
    }
}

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
                LaunchedEffect(incentiveResponse) {
                    Utils.dialogOk(
                        context = context,
                        okTitle = context.getString(R.string.ok),
                        title = context.getString(R.string.error_titlecase),
                        message = incentiveResponse?.error.toString()
                    )
                }
            }

            LoadingState.SUCCESS -> {
                // Index 0 when the current entry is selected and data exists, otherwise index 1
                val position =
                    if (viewModel.isCurrentSelected && incentiveResponse?.data?.isNotEmpty() == true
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

// Renders the list of incentive cards, with a spacer above and a divider between cards.
@Composable
fun IncentiveCardListView(
    viewModel: PenaltyVM,
    incentiveList: List<IncentiveItem>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Spacer(modifier = Modifier.height(12.dp))

    // An empty list still shows the 12dp spacer, but no cards or dividers.
    incentiveList.forEachIndexed { index, incentive ->
        if (index != 0) {
            // Skipped before the first card, so N cards get N-1 dividers and none follows the
            // last.
            DividerWithSpacing()
        }
        IncentiveCard(
            incentive.label,
            incentive.value,
            incentive.description,
            viewModel,
            coroutineScope,
            sheetState
        )
    }
}
