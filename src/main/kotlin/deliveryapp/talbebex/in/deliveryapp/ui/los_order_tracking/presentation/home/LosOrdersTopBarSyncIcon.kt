/*
 * Draws the refresh drawable as an icon; its content description is a fixed English string, not a
 * string resource, so it is not localized.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
fun LosOrdersTopBarSyncIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_refresh_24),
        contentDescription = "Sync Orders"
    )
}
