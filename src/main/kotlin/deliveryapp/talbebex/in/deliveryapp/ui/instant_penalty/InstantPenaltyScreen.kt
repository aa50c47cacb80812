/*
 * Builds the instant penalty screen in Jetpack Compose: a top bar whose title opens a month picker
 * sheet, a score card that grades the selected period and opens a breakdown sheet, and a four-tab
 * pager that lists penalty entries by status. Every part reads the same viewModel.penaltyData
 * LiveData and picks one entry of its data list by viewModel.isCurrentSelected (index 0 when true,
 * 1 otherwise), so the card, the breakdown and every tab show the same period. Two
 * ModalBottomSheetStates are created at the top and passed down, and BackHandlers hide a sheet
 * while it is visible. Item taps travel up through nested remembered lambdas and reach the
 * caller's onClick as route strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.text.Text_Poppins_Medium_10dp_lightGray
import com.cd.utility.text.Text_Poppins_Medium_10dp_white
import com.cd.utility.text.Text_Poppins_Regular_10dp_white
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_BlackText
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Red
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_DarkBlack
import com.cd.utility.toast_model.showToast
import com.cd.utility.utils.ComposeUtils

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.BottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.common.getFormattedDate
import deliveryapp.talbebex.`in`.deliveryapp.common.getWeekdayName
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment.ConversationBottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.PieChartWithLabels
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.Tabs
import com.cd.utility.color.ActionColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Bg
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.HomeYellow
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightGray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightShadePrimaryColor
import com.cd.utility.color.LightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Poppins_regular
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Red
import com.cd.utility.color.TextColor
import com.cd.utility.color.TextWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.TwoTextRow
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the whole screen. onClick receives "back_click" from the navigation icon and a
 * "RaiseConcern/..." route, built below, from any penalty item or appeal tap.
 */
@Composable
fun InstantPenaltyScreen(viewModel: InstantPenaltyVM, onClick: (String) -> Unit) {
    // A plain call in the composable body, so it runs on every composition and recomposition, not
    // only when the screen first opens; the same holds in each function below.
    logDataToFirebaseCrash("InstantPenaltyScreen")

    // observeAsState yields null until the LiveData has a value, so the title text falls back to
    // an empty string at first.
    val title by viewModel.title.observeAsState()

    // state for bottom Sheet
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden)

    // One scope tied to this composition. It launches the suspend show and hide calls of both
    // sheets, and it is handed down to the tabs so they launch on the same scope.
    val coroutineScope = rememberCoroutineScope()

    // Enabled only while the month sheet is visible. At other times it stays disabled, and back
    // presses pass to other handlers.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch {

            // hide() is a suspend function, so it has to run inside the launched coroutine rather
            // than directly in the callback.
            sheetState.hide()
        }
    }

    // state for bottom Sheet
    val summarySheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden)

    // Same pattern for the summary sheet. Each BackHandler closes only its own sheet, so whichever
    // sheet is open is the one hidden.
    BackHandler(summarySheetState.isVisible) {
        coroutineScope.launch {

            summarySheetState.hide()

        }
    }

    Scaffold(topBar = {
                        TopAppBar (navigationIcon = {
                                    IconButton(onClick = { onClick("back_click") }) {
                                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                                    }
                                },
                                title = {

                                    Text(text = title ?: "",
                                            modifier = Modifier.clickable {
                                                // In this file, tapping the title is the only place
                                                // that shows the month sheet. TabsContent receives
                                                // the same state but only hides it.
                                                coroutineScope.launch {
                                                    sheetState.show()
                                                }
                                            })

                                },
                                  backgroundColor = LightWhite,
                                   contentColor = TextColor
                                   )
                 },
        content = { paddingValues ->

            Column(
                    modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)) {

                // The trailing empty lambda fills the onClick parameter. The card opens the
                // summary sheet itself through summarySheetState.
                Card_PenaltySummary(viewModel,summarySheetState) {
                }

                SpacerHeight_15dp()

                // Remembered with onClick as key, so the wrapper keeps its identity across
                // recompositions until the caller passes a new onClick. It prefixes
                // "RaiseConcern/". TabLayout replaces each item string with "RaiseConcern", so a
                // tapped item reaches the caller as "RaiseConcern/RaiseConcern".
                val clickHandler = remember(key1 = onClick){
                    { it: String -> onClick("RaiseConcern/${it}") }
                }

                // The month sheet's state and the shared scope go down to the tabs, where
                // TabsContent adds another back handler for that sheet.
                TabLayout(viewModel, coroutineScope, sheetState,clickHandler)
            }

        }

    )

    // Both sheet layouts are composed after the Scaffold with fillMaxSize and empty content, so
    // their scrims and sheets draw over the screen. summarySheetState, declared last, lies on top.
    ModalBottomSheetLayout(modifier = Modifier.fillMaxSize(),
                            sheetState = sheetState,
                            sheetContent = {

             BottomSheet(headText =stringResource(R.string.select_month) ,

                sheetState = sheetState) {
                        // bottom sheet content: the payments' month choice

                ConversationBottomSheet(sheetState, viewModel::selectMonth)

            }
        },
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent) {

    }

    // This sheet shows the chosen month's total breakdown, under the penalty summary title.
    // It is opened by tapping the summary card.
    ModalBottomSheetLayout(modifier = Modifier.fillMaxSize(),
        sheetState = summarySheetState,
        sheetContent = {

            BottomSheet(headText =stringResource(R.string.penalty_summary) ,

                sheetState = summarySheetState) {
                // bottom sheet content

                PenaltySummaryBottomCard(summarySheetState, viewModel)

            }
        },
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent) {

    }

}

/**
 * Body of the summary sheet: top spacing, then the category rows and total that BottomTextList
 * draws.
 */
@Composable
fun PenaltySummaryBottomCard(summarySheetState: ModalBottomSheetState, viewModel: InstantPenaltyVM) {
    logDataToFirebaseCrash("PenaltySummaryBottomCard")

    Column(
            modifier = Modifier,
             ) {

        SpacerHeight_15dp()

        BottomTextList(viewModel)

    }

}

@Composable
fun BottomTextList(viewModel: InstantPenaltyVM) {
    // Reads the same LiveData as the card and the tabs, so the sheet stays in step with them
    // without its own fetch.
    logDataToFirebaseCrash("BottomTextList")

    // A plain local, not remembered. It restarts at 0.0 on every composition and is summed only
    // from the rows drawn in that pass, so the total always matches the rows shown.
    var totalPenalty = 0.0

    val penaltyDataLiveData = viewModel.penaltyData.observeAsState()

    // Uses the same selection rule as the summary card and the tabs, so the sheet totals the
    // period those show.
    val index = if (viewModel.isCurrentSelected) 0 else 1

    // Null until the first emission, and whenever the emitted value carries no data.
    val list = penaltyDataLiveData.value?.data

    // With an empty or null list, or none for the selected entry, the sheet shows no rows and no
    // total.
    if(list != null && list.isNotEmpty())
    {
        // Pairs of label (the penalty type as text) and amount, kept in the order of
        // penaltyCategory.
        val penaltyCategoryList = mutableListOf<Pair<String, Double>>()
        // getOrNull avoids an out-of-range error. When the list has entries but none at this
        // index, no rows are added, yet the Total row below still draws and shows ₹0.00.
        val selectedList = penaltyDataLiveData.value?.data?.getOrNull(index)

        selectedList?.penaltyCategory?.forEach {
            // A null amount counts as 0.0. For example, amounts 50.0 and null draw two rows and a
            // total of ₹50.00.
            penaltyCategoryList.add(Pair(it.type.toString(), it.amount ?: 0.0))
        }
        // Each row is drawn and then added to the running total in the same pass. For example,
        // amounts 30.0 and 20.5 draw two rows and leave totalPenalty at 50.5.
        penaltyCategoryList.forEach {
            TwoTextRow(it.first, it.second)

            totalPenalty += it.second
        }

        // The total block follows the rows directly inside the sheet's column, between two 5dp
        // spacers.
        Column(
                modifier = Modifier,
                )
        {

            SpacerHeight_5dp()

            Row(
                    modifier = Modifier.fillMaxWidth(),
                     horizontalArrangement = Arrangement.Start,
                     verticalAlignment = Alignment.Top,) {

                Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.total))

                // The weighted spacer takes all free width, which pushes the amount to the right
                // edge opposite the Total label.
                Spacer(modifier = Modifier.weight(1f))

                Text_Poppins_SemiBold_12dp_Red("\u20B9" + "%.2f".format(totalPenalty),
                    fontSize = 14.sp
                )
            }
            SpacerHeight_5dp()

        }

    }

}

/**
 * Draws the score card: a pie chart of the score plus a graded badge and description. Tapping
 * anywhere in the padded box shows the summary sheet. The onClick parameter is not called here.
 */
@Composable
fun Card_PenaltySummary(penaltyVM: InstantPenaltyVM, summarySheetState: ModalBottomSheetState, onClick: (String) -> Unit) {
    logDataToFirebaseCrash("Card_PenaltySummary")

    // This card's own scope. It is used only to launch summarySheetState.show(), which suspends
    // until the sheet animates open.
    val coroutineScope = rememberCoroutineScope()

    Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(start=16.dp, top=12.dp ,end=16.dp)
                    .clickable {

                        coroutineScope.launch{
                            summarySheetState.show()
                        }

                    },
             contentAlignment = Alignment.TopStart,
         ) {
        // The border, then a white background, then padding gives a bordered white panel with its
        // content inset 16dp.
        Row (
                modifier = Modifier
                        .fillMaxWidth()
                        .border(
                                width=1.dp,
                                color=Bg, shape = RoundedCornerShape(percent=12)
                        )
                        .background(Color.White)
                        .padding(16.dp),
                 horizontalArrangement = Arrangement.Start,
                 verticalAlignment = Alignment.CenterVertically,
                 ) {

            // The same index rule as BottomTextList and PenaltyCard, so the card grades the period
            // the sheet and tabs list.
            val index = if (penaltyVM.isCurrentSelected) 0 else 1

            val penaltyDataLiveData = penaltyVM.penaltyData.observeAsState()

            // getOrNull keeps this card at score "0" when the list has no entry for the selected
            // period.
            val score = penaltyDataLiveData.value?.data?.getOrNull(index)?.user?.score?.toString() ?: "0"

            // The score out of 100 as a fraction, as the performance chart takes it: 87.5 gives
            // 0.875. A missing score gives "0" and 0.0.
            val percentage = try {
                // score is text, so it is parsed here before scaling. "92" gives 92f, then 0.92f.
                score.toFloat() / 100
            }catch (ex:NumberFormatException)
            {
                // A non-numeric score falls back to 0 and the Poor band.
                0.0f
            }

            // Widened to Double for the band checks. The float keeps its rounding, so score 89
            // becomes about 0.8899999857, which is at most 0.89 and grades Fair rather than Good.
            val finalPercentage = percentage.toDouble()

            // Bands are checked top down and give label, description and badge color. Score 92
            // gives 0.92 and Good. 86 gives Fair. 84.9 gives Poor. A score over 100 still grades
            // Good.
            val statusData = when {
                finalPercentage > 0.89 -> {
                    // Color is Green

                    Triple(
                        "Good",
                        stringResource(R.string.exceptional_performance_goes_above_and_beyond_to_ensure_timely_and_delightful_deliveries),
                        Green

                    )

                }

                // The 0.89 upper bound only repeats what the first branch already excludes. The
                // lower bound 0.85 is what separates Fair from Poor.
                finalPercentage >= 0.85 && finalPercentage <= 0.89 -> {
                    // Color is Yellow

                    Triple(
                        "Fair",
                        stringResource(R.string.meets_minimum_delivery_requirements_with_occasional_errors_and_lacks_enthusiasm),
                        HomeYellow

                    )

                }

                else -> {
                    // Color is Red

                    Triple(
                        "Poor",
                        stringResource(R.string.consistently_late_deliveries_poor_communication_and_frequent_order_mix_ups),
                        Red

                    )
                }
            }

            // Multiplying back gives the chart the score on its own scale: "87.5" reaches it as
            // 87.5. Missing or non-numeric scores reach it as 0.
            PieChartWithLabels(
                    percentage = percentage * 100
                 )

            Spacer(modifier = Modifier.width(width=16.dp))

            Column (
                    modifier = Modifier         ) {
                // The badge background is the band color from statusData.third. Its white label
                // comes from statusData.first.
                Card(
                        shape = RoundedCornerShape(12.dp),
                        backgroundColor = statusData.third ,
                        elevation =0.dp,
                        modifier = Modifier
                                .padding(4.dp)
                                .align(Alignment.Start)
                     ) {

                    Box(modifier = Modifier.padding(
                            start = 8.dp, top =1.5.dp, end = 8.dp, bottom = 0.dp
                    ),

                            contentAlignment = Alignment.TopStart,
                     ) {

                        Text_Poppins_Regular_10dp_white(statusData.first)

                    }

                }

                SpacerHeight_15dp()

                // Shows the band's description string from statusData.second in light gray, left
                // aligned under the badge.
                Text(  statusData.second,
                        color = LightGray,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Poppins_regular,
                        textAlign = TextAlign.Start

                    )

            }

        }
    }

}

/**
 * Pairs the tab row with a four-page pager. Tabs and the pager share one PagerState, so both
 * follow the same current page.
 */
@Composable
fun TabLayout(
    viewModel: InstantPenaltyVM,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onClick: (String) -> Unit
    ) {
    logDataToFirebaseCrash("TabLayout")

    // pageCount is fixed at 4, matching the four branches in TabsContent. Page 0, the unfiltered
    // list, shows first.
    var state = rememberPagerState(initialPage = 0, pageCount = {
        4
    })

    Column(modifier = Modifier.background(TextWhite)) {

        Tabs(pagerState = state )

        // Discards whatever string arrives and always forwards "RaiseConcern". Item-level strings
        // therefore never reach InstantPenaltyScreen's handler.
        val clickHandler = remember(key1 = onClick) {
            { _: String -> onClick("RaiseConcern") }
        }

        TabsContent(viewModel, pagerState = state,coroutineScope, sheetState, clickHandler)

    }

}

/**
 * Maps each pager page to a PenaltyCard and passes the page number as that card's status filter.
 */
@Composable
fun TabsContent(viewModel: InstantPenaltyVM, pagerState: PagerState, coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState, onClick: (String) -> Unit) {  // For Display the Screen according to tab selected
    logDataToFirebaseCrash("TabsContent")

    // A second handler for the same month sheet. While that sheet is visible, a back press hides
    // it whichever of the two handlers takes the press.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }
    // The pager composes pages as they are needed and passes each page's index as it.
    HorizontalPager(state = pagerState,
            modifier= Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.Top
    ) {

        // Pages outside 0..3 would draw nothing. With pageCount at 4, no such page occurs.
        when(it) {
            0 -> {
                // Each branch remembers its own pass-through wrapper keyed on onClick. It forwards
                // the string unchanged to TabLayout's handler.
                val clickHandler = remember(key1 = onClick){
                    { it: String -> onClick(it) }
                }

                PenaltyCard(viewModel, coroutineScope,sheetState,0, clickHandler)
            }
            1 -> {
                val clickHandler = remember(key1 = onClick){
                    { it: String -> onClick(it) }
                }
                PenaltyCard(viewModel, coroutineScope,sheetState,1, clickHandler)
            }
            2 -> {
                val clickHandler = remember(key1 = onClick){
                    { it: String -> onClick(it) }
                }

                PenaltyCard(viewModel, coroutineScope,sheetState,2, clickHandler)
            }
            3 -> {
                val clickHandler = remember(key1 = onClick){
                    { it: String -> onClick(it) }
                }

                PenaltyCard(viewModel, coroutineScope,sheetState,3, clickHandler)
            }

        }

    }

}

/**
 * Shows a loader, a list or an error toast for one tab. selectedIndex chooses which status the
 * list keeps.
 */
@Composable
fun PenaltyCard(
    viewModel: InstantPenaltyVM,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    selectedIndex: Int,
    onClick: (String) -> Unit
    ) {

    logDataToFirebaseCrash("PenaltyCard")

    Column(
            modifier = Modifier.padding(6.dp)
                    ) {

        // Scroll position is remembered per page and kept while that page stays composed.
        val listState = rememberLazyListState()

        val penaltyDataLiveData = viewModel.penaltyData.observeAsState()

        // A null LiveData value or null loadingState falls to the empty else branch. Nothing is
        // drawn until the first emission.
        when(penaltyDataLiveData.value?.loadingState)
        {
            LoadingState.LOADING ->{

                ComposeUtils.boxLoading()

            }
            LoadingState.SUCCESS -> {

                val index = if (viewModel.isCurrentSelected) 0 else 1

                // Page 0 keeps every entry. Pages 1, 2 and 3 keep only status "Pending",
                // "Accepted" or "Rejected". The match is exact and case-sensitive, so "pending"
                // appears only on page 0.
                val list = when (selectedIndex) {
                    0 -> {

                        penaltyDataLiveData.value?.data?.getOrNull(index)?.penaltyCategory
                    }
                    1 -> {
                        penaltyDataLiveData.value?.data?.getOrNull(index)?.penaltyCategory?.filter {

                            (it.status == "Pending")
                        }
                    }

                    2 -> {
                        penaltyDataLiveData.value?.data?.getOrNull(index)?.penaltyCategory?.filter {

                            (it.status == "Accepted")

                        }
                    }

                    3 -> {
                        penaltyDataLiveData.value?.data?.getOrNull(index)?.penaltyCategory?.filter {

                            (it.status == "Rejected")

                        }
                    }
                    else -> penaltyDataLiveData.value?.data?.getOrNull(index)?.penaltyCategory
                }

                // Null data, no entry at the index, or a filter that keeps nothing all lead to the
                // no-record text. For example, three entries that are all Accepted give three
                // cards on pages 0 and 2 and the message on pages 1 and 3.
                if(penaltyDataLiveData.value?.data != null && list!=null && list.isNotEmpty())
                {
                    LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState
                    ) {

                        // Items are given no key, so rows are tracked by position within the
                        // filtered list.
                        items(list) { item ->
                            EditPenaltyItemView(viewModel, item, coroutineScope, sheetState, onClick)
                        }
                    }
                }
                else
                {
                    Column(modifier =  Modifier.fillMaxSize(),
                           verticalArrangement = Arrangement.Center,
                           horizontalAlignment = Alignment.CenterHorizontally) {

                        // Centered in the full page, so the message sits in the middle of the
                        // empty tab.
                        Text(text = stringResource(R.string.no_record_found))
                    }
                }

            }
            // The toast is raised in an effect keyed on the error, so recomposing this card
            // while the state stays ERROR does not raise it again.
            LoadingState.ERROR -> {

                // Read during composition because the LaunchedEffect body below is not composable
                // and cannot read composition locals itself.
                val context = LocalContext.current
                // A null error shows no toast and leaves the page blank.
                penaltyDataLiveData.value?.error?.let {
                    LaunchedEffect(it) {
                        context.showToast(it)
                    }
                }
            }
            else -> {}

        }

    }

}

/**
 * Draws one penalty as a card: date and amount, penalty type, an optional customer line and
 * address, a status badge with an appeal button, a divider and the description. The card tap and
 * the appeal button both call onClick with an empty string.
 */
@Composable
fun EditPenaltyItemView(viewModel: InstantPenaltyVM,
                        penaltyCategory: InstantPenaltyCategory,
                        coroutineScope: CoroutineScope,
                        sheetState: ModalBottomSheetState,
                        onClick: (String) -> Unit) {
    logDataToFirebaseCrash("EditPenaltyItemView")
    // Weekday and formatted date come from the same raw date. A null date is passed to both
    // helpers as "".
    val date = "${
        getWeekdayName(penaltyCategory.date ?: "")
    }, ${getFormattedDate(penaltyCategory.date ?: "")}"

    val timeSlot =
        "${
            getFormattedDate(penaltyCategory.date ?: "")
        }. ${penaltyCategory.timeSlot} Shift"

    // The amount is inserted as it is, with no rounding. 50.0 shows as "₹ 50.0", unlike the
    // sheet's two-decimal total.
    val amount = "\u20B9" + " " + "${penaltyCategory.amount}"

    val reason = penaltyCategory.type.toString()

    val description = penaltyCategory.description.toString()

    val statusTxt = penaltyCategory.status.toString()

    // Only the three known statuses get a label. Any other text, including "null" from a null
    // status, gets an empty label.
    val statusValue = when (statusTxt) {
        "Pending" -> "Pending"
        "Rejected" -> "Rejected"
        "Accepted" -> "Accepted"
        else -> ""
    }

    // Badge colors match the labels above. Unknown statuses fall back to TextWhite.
    val statusColor = when (statusTxt) {
        "Pending" -> HomeYellow
        "Rejected" -> Red
        "Accepted" -> ActionColor
        else -> TextWhite
    }

    // The clickable Box makes the whole padded card one tap target. Its empty string is turned
    // into "RaiseConcern" by TabLayout.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start=16.dp, top=12.dp ,end=16.dp,bottom=0.dp)
        .clickable {

            onClick("")
        },
         contentAlignment = Alignment.TopStart,
     ) {

        Card(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                        width = 1.dp,
                        color = Bg, shape = RoundedCornerShape(percent = 12)
                ),
             shape = RoundedCornerShape(
                     12.dp
             ),
               elevation = 0.dp) {
            Column(modifier = Modifier
                    .padding(top = 16.dp)
                    .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start) {

                Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                         ) {

                    Text(date,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = LightGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = Poppins_medium
                    )

                    Text_Poppins_SemiBold_14dp_DarkBlack(amount)
                }   // first row ends. Date & Amount

                Box(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        contentAlignment = Alignment.TopStart,
                ) {
                    Text_Poppins_SemiBold_12dp_BlackText(reason) // Penalty type
                }

                // Null name and address become "" before the checks below.
                val name = penaltyCategory.name ?: ""
                val address = penaltyCategory.address ?: ""
                // The block is composed only when at least one of its two lines will draw, so its
                // 8dp vertical padding is not added to cards without customer details.
                if ((!name.isNullOrBlank() && penaltyCategory.customerId != null) || !address.isNullOrBlank()) {

                    Column(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                            ) {

                        // The customer line needs both a non-blank name and a customerId. A name
                        // without an id shows nothing, while the address line stands on its own.
                        if (!name.isNullOrBlank() && penaltyCategory.customerId != null) {
                            Text_Poppins_SemiBold_12dp_BlackText("${penaltyCategory.name} (${penaltyCategory.customerId})") // customer name
                        }

                        if (!address.isNullOrBlank()) {
                            Text_Poppins_SemiBold_12dp_BlackText("${penaltyCategory.address}") // customer address
                        }
                    }
                }

                Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        ) {

                    // The badge draws only for a non-empty status. Otherwise an empty text still
                    // fills the first slot, so the row keeps two children and SpaceBetween keeps
                    // the appeal button at the right edge.
                    if (!penaltyCategory.status.isNullOrEmpty()) {
                        Card(modifier = Modifier
                                .padding(8.dp),
                             shape = RoundedCornerShape(10.dp),
                             backgroundColor = statusColor,
                              elevation = 0.dp) {
                            Text_Poppins_Medium_10dp_white(statusValue)

                        }
                    } else {
                        Text_Poppins_Medium_10dp_white("")
                    }

                    // Expects activeAt in day-month-year form with dashes. Parsing happens on
                    // every composition of the card.
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val date = sdf.parse(penaltyCategory.activeAt!!)   // Convert String Date to user date

                    // Current time in epoch milliseconds, compared against the parsed activeAt.
                    val currentDate = Calendar.getInstance().timeInMillis    // get current Date

                    val difference = currentDate - date!!.time  // find the difference between two dates

                    // toDays truncates. A gap of 4 days 23 hours gives 4 and still shows the
                    // button. A gap of 5 days 1 hour gives 5, which hides it when the status is
                    // also empty.
                    val days = TimeUnit.MILLISECONDS.toDays(difference)

                    // The appeal button is hidden only when both conditions hold. A null status
                    // counts as empty.
                    if (days > 4 && penaltyCategory.status.isNullOrEmpty())
                    {
                        // Placeholder in the button's slot, so the row layout matches the case
                        // with a button.
                        Text_Poppins_Medium_10dp_white("")
                    }
                    else
                    {
                        // The appeal tap calls onClick(""), the same as the card tap, so both lead
                        // upstream to the same route.
                        OutlinedButton(
                                onClick = {
                                    onClick("")
                                },
                                shape = RoundedCornerShape(
                                        50
                                ), border = BorderStroke(
                                1.dp, color = PrimaryColor
                        ), colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = Color.Red
                                ),
                                content = {
                            Text(
                                    modifier = Modifier,
                                    text = stringResource(R.string.appeal), fontFamily = Poppins_medium,
                                    fontSize = 12.sp,
                                    color = TextWhite
                                    )
                        })
                    }

                }

                Box(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                        start = 16.dp,
                                        end = 16.dp,
                                        bottom = 0.dp,
                                        top = 8.dp
                                ),
                         contentAlignment = Alignment.TopStart,
                         ) {

                    // A 1dp line in LightShadePrimaryColor separates the status row from the
                    // description below.
                    Divider(
                            color = LightShadePrimaryColor,
                            thickness = 1.dp
                         ) // Divider with Line
                }

                Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        contentAlignment = Alignment.TopStart) {
                    // The description is inserted as it is, in small light-gray text, with 16dp
                    // bottom padding closing the card.
                    Text_Poppins_Medium_10dp_lightGray("${penaltyCategory.description}") // Description text
                }

            }
        } // Card ends

    }

}
