package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import deliveryapp.talbebex.`in`.deliveryapp.R

/**
 * Composable lambda showing the 'clear' icon.
 */
internal val clearIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.baseline_clear_24),
        contentDescription = null,
        tint = Color.Unspecified // Draw the drawable without tinting
    )
}
/**
 * Composable lambda showing the 'edit' icon.
 */
internal val editIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.baseline_edit_24),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
