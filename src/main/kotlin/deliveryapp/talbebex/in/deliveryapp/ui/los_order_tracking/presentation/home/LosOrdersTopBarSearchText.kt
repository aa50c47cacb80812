/*
 * Renders the search prompt as one grey line of 14sp text taken from the localized
 * search_by_cust_id_name_address string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
fun LosOrdersTopBarSearchText() {
    // maxLines = 1 with Ellipsis cuts a long translation to a single line that ends in an ellipsis
    // instead of wrapping.
    Text(
        text = stringResource(R.string.search_by_cust_id_name_address),
        color = Color.Gray,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
