/*
 * Draws one cash pickup as a card with the customer's name and id, the address, and the amount
 * after a rupee sign, plus a call button and a collect button. Both buttons store the item in the
 * shared HomeVM as currentSelectedCashModel before reaching the caller's onItemClick, so whatever
 * handles the key can read the chosen pickup back from the view model. The collect button picks
 * its key from the pickup's collected flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * A cash pickup: customer and amount. Collecting sends "Cash" (or "CashDone" once collected),
 * the call button "call_cash"; each first makes the pickup home's selected cash model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CashDeliveryItem(
    viewModel: HomeVM,
    color: Color,
    modifier: Modifier,
    item: CashDeliveryWithCustomer,
    pagerState: PagerState? = null,
    onItemClick: (String, CashDeliveryWithCustomer?) -> Unit,
) {
    val isClicked = remember { mutableStateOf(false) }
    // Writes the selection first and only then calls onItemClick, so a handler that navigates or
    // reads currentSelectedCashModel already finds this item there.
    val select = { key: String -> viewModel.currentSelectedCashModel = item; onItemClick(key, item) }
    Card(modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            // A null name prints as empty, leaving just the id in brackets, for example " (42)".
            Text("${item.cashCustomer.name.orEmpty()} (${item.cashCustomer.id})")
            Text(item.cashCustomer.address.orEmpty())
            Row {
                Text("₹ ${item.user.amount}", Modifier.weight(1f).padding(top = 12.dp))
                // Same selection step as the collect button, done inline before the call action
                // runs.
                TextButton(onClick = { viewModel.currentSelectedCashModel = item; CashDeliveryItemCallAction(onItemClick, item)() }) {
                    Text(stringResource(R.string.call_customer))
                }
                // Only collected == 1 gives "CashDone"; 0 or any other value gives "Cash".
                Button(
                    onClick = { CashDeliveryItemMarkClicked(isClicked)(); select(if (item.user.collected == 1) "CashDone" else "Cash") },
                    colors = ButtonDefaults.buttonColors(backgroundColor = color)
                ) { Text(stringResource(R.string.cash)) }
            }
        }
    }
}
