/*
 * Shows one cash pickup's customer name, address and area, amount and remarks. Its buttons hand
 * "back_click" or "Cash" to onClick, and TitleText and SubTitleText are the text helpers it uses.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_14dp_BlackText
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

/** One cash pickup: the customer, the address and the amount due; "Cash" goes on to collect it. */
@Composable
fun CashDetailsScreen(cashData: CashDeliveryWithCustomer, onClick: (String) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = { TitleText(cashData.cashCustomer.name.orEmpty()) }, backgroundColor = Color.White, navigationIcon = {
            IconButton({ onClick("back_click") }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        })
    }) { padding ->
        Column(Modifier.padding(padding).padding(20.dp)) {
            // listOfNotNull drops a null address or area, so a lone value shows with no stray
            // comma, and if both are null the line is empty.
            Text_Poppins_Medium_14dp_BlackText(listOfNotNull(cashData.cashCustomer.address, cashData.cashCustomer.area).joinToString(", "))
            Text_Poppins_Medium_14dp_BlackText(stringResource(R.string.rupee_symbol) + " " + cashData.user.amount)
            // Blank remarks get no line at all.
            if (cashData.user.remarks.isNotBlank()) SubTitleText(cashData.user.remarks)
            Button({ onClick("Cash") }, Modifier.fillMaxWidth().padding(top = 14.dp)) { Text(stringResource(R.string.cash)) }
        }
    }
}

@Composable
fun TitleText(text: String) = Text_Poppins_Medium_14dp_BlackText(text)

@Composable
fun SubTitleText(text: String) = Text(text, fontSize = androidx.compose.ui.unit.TextUnit(12f, androidx.compose.ui.unit.TextUnitType.Sp))
