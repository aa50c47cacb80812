/*
 * Draws one searched delivery as a tappable card with the customer's name, id and address and a
 * status label. Whether it counts as done is worked out once per composition from two flags, and
 * that single value picks the tap key, the label and whether the call button appears.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * A delivery found by search: customer, id and address. A tap sends "listCard" for a pending
 * delivery and "Delivered_Done" for one marked on this device; "CallMeNow" calls the customer.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EditProductItemView(
    item: DeliveryModel,
    viewModel: HomeVM,
    pagerState: PagerState,
    onClick: (String, DeliveryModel?) -> Unit,
) {
    // Either flag at 1 is enough: delivered 0 with flagPending 1 still counts as done.
    val done = item.delivery.delivered == 1 || item.delivery.flagPending == 1
    // The whole card is the tap target.
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable { onClick(if (done) "Delivered_Done" else "listCard", item) }) {
        Column(Modifier.drawWithCache(EditProductItemViewDrawCache).padding(12.dp)) {
            // Without a customer the card shows an empty name and the id 0.
            Text("${item.customer?.name.orEmpty()} (${item.customer?.id ?: 0})")
            Text(item.customer?.address.orEmpty())
            Row {
                Text(stringResource(if (done) R.string.done else R.string.pending), Modifier.weight(1f).padding(top = 12.dp))
                // Done deliveries get no call button, so "CallMeNow" is only sent for pending
                // ones.
                if (!done) TextButton(onClick = { onClick("CallMeNow", item) }) { Text(stringResource(R.string.call_customer)) }
            }
        }
    }
}
