package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R

// Content of the retry button.
internal val retryButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.retry),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
