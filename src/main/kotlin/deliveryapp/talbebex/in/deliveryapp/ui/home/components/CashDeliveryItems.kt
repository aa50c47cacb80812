package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * The Cash tab: one card a customer to collect from. A tap keeps the customer as the selected
 * cash model and sends "Cash" or, once collected, "CashDone" (collect) or "call_cash" (call) to onClick.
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
