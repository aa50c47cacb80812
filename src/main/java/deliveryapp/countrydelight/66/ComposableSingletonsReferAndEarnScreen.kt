package deliveryapp.countrydelight.`66`

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import deliveryapp.countrydelight.`in`.deliveryapp.R

// Back arrow icon used by the refer-and-earn screen's top bar
internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = null
    )
}
