package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import deliveryapp.talbebex.`in`.deliveryapp.R

// Back arrow icon used by the refer-and-earn screen's top bar
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = null
    )
}
