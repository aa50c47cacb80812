/*
 * Draws the call drawable as an icon, labelled for accessibility with the localized call_me_now
 * string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
fun LosOrderItemCallIcon() {
    // Color.Unspecified turns off tinting, so the drawable keeps its own colours instead of taking
    // the content colour.
    Icon(
        painter = painterResource(id = R.drawable.call_icon),
        contentDescription = stringResource(R.string.call_me_now),
        tint = Color.Unspecified
    )
}
