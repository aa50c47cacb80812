package deliveryapp.talbebex.`in`.deliveryapp.ui.orderReview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The review's title with its back arrow, which acts as the screen's back press does. */
@Composable
fun orderReviewTitle(
    reDirect: (String, DeliveryModel?) -> Unit,
    coroutineScope: CoroutineScope,
    deliveryModelList: List<DeliveryModel>,
    isOrdersAcknowledged: Boolean,
    lazyListState: LazyListState
) = Row(verticalAlignment = Alignment.CenterVertically) {
    IconButton(onClick = {
        if (!isOrdersAcknowledged && deliveryModelList.isNotEmpty()) {
            coroutineScope.launch { scrollToFirstDelivery(lazyListState, deliveryModelList) }
        } else {
            reDirect("back_click", null)
        }
    }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    Text(stringResource(R.string.order_review))
}

/** Brings the first delivery of the list into view (an empty list leaves it where it is). */
suspend fun scrollToFirstDelivery(lazyListState: LazyListState, deliveryModelList: List<DeliveryModel>) {
    if (deliveryModelList.isNotEmpty()) lazyListState.animateScrollToItem(0)
}
