package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * One card per delivery, in the list's order (sequence mode numbers them), placed by position rather than keyed by
 * delivery, so a list open at its top stays there when a sync adds deliveries above the first one shown. A card tap sends
 * "listCard", or "complaint_details" for a delivery listed for its live complaint or with one unresolved, and the call
 * icon "CallMeNow", each with its delivery; the review list ends with the acknowledgement swipe.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryItems(
    viewModel: HomeVM,
    dataList: List<DeliveryModel>?,
    buttonColor: Color,
    modifier: Modifier = Modifier,
    isPrefferedScreen: Boolean = false,
    hideIsEarlyCustomerCheckbox: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    isOrderListAcknowledged: (String, DeliveryModel?) -> Unit = { _, _ -> },
    onClick: (String, DeliveryModel?) -> Unit = isOrderListAcknowledged,
) {
    val coroutineScope = rememberCoroutineScope()
    LazyColumn(modifier = modifier, state = listState) {
        items(dataList.orEmpty()) { item ->
            val click = DeliveryItemClick(onClick, item)
            DeliveryItemContent(
                isChampion = false,
                modifier = Modifier.clickable {
                    val complaint = item.delivery.isLiveComplaint || item.complaints.orEmpty().any { it.dbRemark.isNullOrEmpty() }
                    click(if (complaint) "complaint_details" else "listCard", item)
                },
                isSequenceMode = isPrefferedScreen,
                seqIndex = item.delivery.sequence?.toString() ?: "",
                item = item,
                toolTipState = rememberTooltipState(),
                coroutineScope = coroutineScope,
                isCallAllowed = viewModel.itemClick.value == "Pending",
                onClick = { _, delivery -> click("CallMeNow", delivery) },
            )()
            Spacer(Modifier.height(8.dp))
        }
        // The review list (early and reassigned customers) ends with the swipe that acknowledges it.
        if (hideIsEarlyCustomerCheckbox) item {
            with(AcknowledgeSection(dataList.orEmpty(), true, viewModel, isOrderListAcknowledged)) { invoke() }
        }
    }
}
