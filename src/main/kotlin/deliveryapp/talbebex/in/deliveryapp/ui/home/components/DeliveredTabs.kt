package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.red
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The Done tab's two pages: delivered, and not delivered. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeliveredTabs(scope: CoroutineScope, vm: HomeVM, pagerState: PagerState) {
    val titles = listOf(R.string.delivery, R.string.not_delivery)
    TabRow(selectedTabIndex = pagerState.currentPage, containerColor = Color.White) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(stringResource(title)) },
            )
        }
    }
}

/**
 * The deliveries marked on this device: page 0 those delivered, page 1 those not delivered. A
 * card opens the done view, with whether it was not delivered.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun DeliveredTabsContent(
    viewModel: HomeVM,
    dataList: List<DeliveryModel>?,
    pagerState: PagerState,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onClick: (String, DeliveryModel?) -> Unit,
) {
    val ndList = dataList.orEmpty().filter { it.delivery.flagPending == 1 && it.delivery.delivered == 0 }
    val pages = listOf(dataList.orEmpty().filter { it.delivery.delivered == 1 }, ndList)
    viewModel.selectedPage.intValue = pagerState.currentPage
    HorizontalPager(state = pagerState) { page ->
        DeliveryItems(
            viewModel = viewModel,
            dataList = pages[page],
            buttonColor = red,
            modifier = Modifier.padding(horizontal = 8.dp),
            onClick = DeliveredTabClick(onClick, ndList, viewModel),
        )
    }
}

/** Under the delivered list: the way to the partner's performance. */
@Composable
fun DoneScreenPerformanceFooter(
    modifier: Modifier,
    viewModel: HomeVM,
    buttonClicked: (String, DeliveryModel?) -> Unit,
) {
    Button(
        onClick = { buttonClicked("PerformanceClick", null) },
        modifier = modifier.fillMaxWidth().background(Color.White).padding(8.dp),
    ) {
        Text(stringResource(R.string.performance_incentive))
    }
}

/**
 * Shown when new live complaints came in: a tap brings them into view and sends "resolve_complaint"
 * with the first delivery that has one unresolved, naming that complaint (by its type, as the resolve screen reads it).
 */
@Composable
fun LiveComplaintBottomNotificationBar(modifier: Modifier, viewModel: HomeVM, onClick: (String, DeliveryModel?) -> Unit) {
    Button(onClick = {
        RedirectToLiveComplaints(viewModel)()
        val model = viewModel.liveComplaints.value.sortedWith(ComplaintRemarkComparator()).firstOrNull()
        model?.complaints?.firstOrNull { it.dbRemark.isNullOrEmpty() }?.let { complaint ->
            onClick("resolve_complaint", DeliveryModel(model.delivery.copy(complaintId = complaint.concernLevel1Id), model.customer,
                model.containersItem, model.deliveryProduct, model.complaints))
        }
    }, modifier = modifier.fillMaxWidth().padding(8.dp)) {
        Text(stringResource(R.string.new_live_complaints, viewModel.totalPendingLiveComplaints.intValue))
    }
}
