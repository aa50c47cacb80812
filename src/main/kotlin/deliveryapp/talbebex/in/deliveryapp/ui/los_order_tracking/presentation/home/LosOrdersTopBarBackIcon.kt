/*
 * Draws the back drawable as an icon with a localized content description; with no tint argument,
 * Icon tints it with the current content colour.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
fun LosOrdersTopBarBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = stringResource(R.string.back)
    )
}
