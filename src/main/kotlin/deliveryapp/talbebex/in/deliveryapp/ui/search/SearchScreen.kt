/*
 * Filters the home view model's delivery and cash LiveData against one text query and shows the
 * matches on a two-page horizontal pager, deliveries on page 0 and cash pickups on page 1. Both
 * lists are recomputed on every recomposition, so typing or a new LiveData value refilters them at
 * once. Delivery cards pass their key and model straight to onClick; cash cards reach it with only
 * their key, since onClick takes a DeliveryModel.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * Search over the slot's deliveries (first page) and cash pickups (second page, where search
 * opens from the Cash tab) by customer id, name, phone or address. Card taps go to onClick with
 * the card's keys; the back arrow sends "back_click".
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchScreen(viewModel: HomeVM, onClick: (String, DeliveryModel?) -> Unit) {
    var query by remember { mutableStateOf("") }
    // Opens on page 1 only when the view model's last item click was exactly "Cash"; the pager
    // always has two pages.
    val pagerState = rememberPagerState(if (viewModel.itemClick.value == "Cash") 1 else 0) { 2 }
    // A blank query matches nothing, so both pages stay empty until something is typed. Otherwise
    // the trimmed query is looked for case-insensitively inside each field's text, skipping nulls:
    // " ram " matches the name "Ramesh", and "42" matches id 1427.
    val found = { fields: List<Any?> -> query.isNotBlank() && fields.any { it?.toString()?.contains(query.trim(), true) == true } }
    // No LiveData value or null data gives an empty list rather than failing.
    val deliveries = viewModel.getDeliveryData.observeAsState().value?.data.orEmpty()
        .filter { found(listOf(it.customer?.id, it.customer?.name, it.customer?.phone, it.customer?.address)) }
    val cash = viewModel.getCashData.observeAsState().value?.data.orEmpty()
        .filter { found(listOf(it.cashCustomer.id, it.cashCustomer.name, it.cashCustomer.phone, it.cashCustomer.address)) }
    Scaffold(topBar = {
        TopAppBar(title = {
            TextField(query, { query = it }, placeholder = { Text(stringResource(R.string.search_by_cust_id_name_address)) }, singleLine = true)
        }, navigationIcon = {
            IconButton(onClick = { onClick("back_click", null) }) {
                Image(painterResource(R.drawable.ic_back_icon), "", Modifier.size(24.dp))
            }
        })
    }) { padding ->
        HorizontalPager(pagerState, Modifier.fillMaxSize().padding(padding)) { page ->
            LazyColumn(Modifier.fillMaxSize()) {
                // Delivery rows are keyed by the DeliveryModel id, so a row keeps its state when
                // the filtered list shifts; cash rows get no key and follow their position.
                if (page == 0) items(
                    deliveries.size,
                    DetailsCardItemsKey({ _, item -> (item as DeliveryModel).id }, deliveries),
                    DetailsCardItemsNoContentType(deliveries)
                ) { DetailsCardItemContent(deliveries, viewModel, pagerState, onClick).invoke(this, it) }
                else items(cash.size, contentType = CashDeliveryItemsContentType(CashDeliveryItemsNoKey, cash)) {
                    // The cash model is not forwarded: onClick receives the key with null.
                    CashDeliveryItemsItemContent(cash, viewModel, primaryColor, Modifier, pagerState) { key, _ -> onClick(key, null) }
                        .invoke(this, it)
                }
            }
        }
    }
}
