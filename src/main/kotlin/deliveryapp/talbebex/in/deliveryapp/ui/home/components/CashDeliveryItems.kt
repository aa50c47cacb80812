package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * The Cash tab: one card a customer to collect from. A tap keeps the customer as the selected
 * cash model and sends "Cash" (collect) or "call_cash" (call) to onClick.
 */
@Composable
fun CashDeliveryItems(
    viewModel: HomeVM,
    cashData: BaseState<List<CashDeliveryWithCustomer>>?,
    buttonColor: Color,
    modifier: Modifier,
    onClick: (String, DeliveryModel?) -> Unit,
) {
    val items = cashData?.data.orEmpty()
    LazyColumn(modifier = modifier) {
        itemsIndexed(items, key = { _, item -> CashDeliveryUserKey(item) }) { index, _ ->
            CashDeliveryItemsContent(items, viewModel, buttonColor, Modifier.padding(vertical = 4.dp)) { tag, customer ->
                viewModel.currentSelectedCashModel = customer
                onClick(tag, null)
            }(this, index)
        }
    }
}

@Composable
fun CashDeliveryItem(
    viewModel: HomeVM,
    cashDelivery: CashDeliveryWithCustomer,
    color: Color,
    modifier: Modifier,
    onItemClick: (String, CashDeliveryWithCustomer?) -> Unit,
) {
    Card(modifier = modifier.fillMaxWidth().clickable { onItemClick("Cash", cashDelivery) }) {
        Row(modifier = Modifier.padding(12.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text(cashDelivery.cashCustomer.name.orEmpty(), fontWeight = FontWeight.Bold)
                Text(cashDelivery.cashCustomer.address.orEmpty())
                Text("₹ ${cashDelivery.user.amount}", color = color, fontWeight = FontWeight.Bold)
            }
            IconButton(onClick = { onItemClick("call_cash", cashDelivery) }) {
                Icon(painterResource(R.drawable.call_icon), contentDescription = "call")
            }
        }
    }
}
