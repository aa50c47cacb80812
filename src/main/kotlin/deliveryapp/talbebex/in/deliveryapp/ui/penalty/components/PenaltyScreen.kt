/*
 * Draws the penalty screen from PenaltyVM's LiveData. The month entry whose user date equals the
 * view model's month and year feeds everything below: the score ring, the total, and a summary
 * sheet, opened by tapping the score row, that sums amounts by type and lists complaint counts. It
 * also feeds a four-page pager that filters the categories by status. A second sheet picks this
 * month or the previous one and fetches it. Each card's raise-concern button stores the item in
 * the view model before emitting "RaiseConcern" to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.green
import com.cd.utility.color.lightGray
import com.cd.utility.color.primaryColor
import com.cd.utility.color.red
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_PrimaryColor
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components.ConversationBottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import kotlinx.coroutines.launch

/** The month's penalties: the total, the amount of each category, and the list by status. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PenaltyScreen(viewModel: PenaltyVM, onClick: (String) -> Unit) {
    val penaltyData = viewModel.penaltyData.observeAsState()
    val title = viewModel.title.observeAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // The status list and handler list indexed by page below each hold four entries, so the page
    // count cannot exceed four.
    val pagerState = rememberPagerState(pageCount = TabLayoutPagerStateCount())
    // A separate state, so the month picker and the summary sheet open and close independently.
    val monthSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The chosen month's entry: a fresh fetch lists both months, the stored one only the chosen month.
    val month = penaltyData.value?.data?.firstOrNull { it.user.date == "${viewModel.month}-${viewModel.year}" }
    // The key is compared as text, so month and year must be formatted exactly as the stored date.
    // With no match, categories is empty and the ring and total show 0.
    val categories = month?.penaltyCategory.orEmpty()
    val complaints = viewModel.complainData.observeAsState()
    // Keyed on Unit, so complaints are fetched once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { viewModel.getComplaints() }
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        Column(Modifier.padding(16.dp)) {
            Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.penalty_summary))
            // Categories without a type are grouped under an empty label, and null amounts count
            // as 0.0. Amounts of 50.0, 25.5 and null under one type show as ₹75.50.
            categories.groupBy { it.type.orEmpty() }.forEach { (type, items) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text_Poppins_Medium_14dp_Black(type)
                    Text_Poppins_Medium_14dp_Black("₹%.2f".format(items.sumOf { it.amount ?: 0.0 }))
                }
            }
            Text_Poppins_SemiBold_14dp_Black(stringResource(R.string.complaints))
            // Each complaint shows as its name with the count in brackets; with no data, nothing
            // is listed.
            complaints.value?.data?.forEach { Text_Poppins_Medium_14dp_Black("${it.name} (${it.count})") }
            IconButton(onClick = { coroutineScope.launch(block = HideSheetAction(sheetState)) }) {
                Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.close))
            }
        }
    }) { ModalBottomSheetLayout(sheetState = monthSheet, sheetContent = {
        ConversationBottomSheet(monthSheet) {
            // Any value other than "current_month" selects the previous month. The flag is set
            // before the fetch so that the month button's label follows the choice.
            viewModel.isCurrentSelected = it == "current_month"
            if (viewModel.isCurrentSelected) viewModel.getCurrentMonthPayment() else viewModel.getLastMonthPayment()
        }
    }) {
        Column {
            TopAppBar(title = { Text(stringResource(R.string.penalty)) }, navigationIcon = {
                IconButton(onClick = { onClick("back_click") }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "backIcon") }
            }, actions = {
                TextButton(onClick = { coroutineScope.launch { monthSheet.show() } }) {
                    Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(if (viewModel.isCurrentSelected) R.string.this_month else R.string.previous_month))
                }
            })
            Row(
                Modifier.fillMaxWidth().clickable(onClick = PenaltyBottomSheetClick(coroutineScope, viewModel, sheetState)).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween
            ) {
                PieChartWithLabels(month?.user?.score?.toFloat())
                Column(horizontalAlignment = Alignment.End) {
                    Text_Poppins_Medium_14dp_Black(title.value.orEmpty())
                    Text_Poppins_SemiBold_14dp_Black("${stringResource(R.string.total)} ₹%.2f".format(month?.user?.total ?: 0.0))
                }
            }
            Tabs(pagerState)
            HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
                val status = listOf(null, "Pending", "Accepted", "Rejected")[page]
                // Each handler drops its argument and sends "RaiseConcern"; their order follows
                // the status list above.
                val raiseConcern = listOf(
                    AllTabRaiseConcern(onClick), PendingTabRaiseConcern(onClick),
                    AcceptedTabRaiseConcern(onClick), RejectedTabRaiseConcern(onClick)
                )[page]
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(categories.filter { status == null || it.status == status }) { item ->
                        Card(Modifier.fillMaxWidth().padding(8.dp)) {
                            Column(Modifier.padding(12.dp)) {
                                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                    Text_Poppins_SemiBold_14dp_Black(item.type.orEmpty())
                                    Text_Poppins_SemiBold_14dp_Black("₹%.2f".format(item.amount ?: 0.0))
                                }
                                Text_Poppins_Medium_14dp_Black("${item.penaltyDate.orEmpty()} ${item.description.orEmpty()}")
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Box(Modifier.padding(end = 8.dp)) {
                                        // Only "Rejected" is red; Pending, Accepted and any other
                                        // status are green.
                                        Card(backgroundColor = if (item.status == "Rejected") red else green) { PenaltyStatusText(item.status.orEmpty()) }
                                    }
                                    // RaiseConcernClick first stores item as the view model's
                                    // selected item, then calls this lambda, which passes
                                    // "RaiseConcern" on to onClick. The host reads the selection
                                    // back when it navigates.
                                    IconButton(onClick = RaiseConcernClick(viewModel, item) { raiseConcern(it) }) {
                                        Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.raise_concern))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } }
}

/** The four status tabs over the penalty pages. */
@Composable
fun Tabs(pagerState: PagerState) {
    val coroutineScope = rememberCoroutineScope()
    // Label order must match the order of the statuses the pager pages use: tab 1 is Pending, tab
    // 2 Accepted and tab 3 Rejected.
    val icons = listOf(
        "All" to R.drawable.ic_info, "Pending" to R.drawable.ic_clock,
        "Accepted" to R.drawable.ic_check_circle, "Rejected" to R.drawable.ic_error_red
    )
    // The selected tab follows the pager's current page, so swiping also moves the tab indicator.
    TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = Color.White, contentColor = primaryColor) {
        icons.forEachIndexed { index, (label, _) ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = TabSelectAction({ coroutineScope.launch(block = TabScrollAction(pagerState, it)) }, index),
                text = { TabTextContent(pagerState.currentPage, index, label)() },
                icon = { TabIconContent(icons, index)() }
            )
        }
    }
}

/** A ring filled to [percentage] (0–100), with the value in its middle. */
@Composable
fun PieChartWithLabels(percentage: Float?) {
    // Null becomes 0 and the value is clamped, so 120 draws as 100 and -5 as 0.
    val value = (percentage ?: 0f).coerceIn(0f, 100f)
    Box(Modifier.size(72.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(64.dp)) {
            drawArc(lightGray, 0f, 360f, false, style = Stroke(8.dp.toPx()))
            // Starts at -90 degrees, the top, and sweeps clockwise in proportion to the value. 75
            // gives 270 degrees in green; below 50, such as 49.9, the arc is red.
            drawArc(if (value >= 50f) green else red, -90f, 360f * value / 100f, false, style = Stroke(8.dp.toPx()))
        }
        Text("%.1f".format(value))
    }
}
