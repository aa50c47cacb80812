package deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.cd.utility.text.poppins_semiBold

// Content of the "Know more" button in the daily performance bottom sheet
internal val knowMoreButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "Know more",
        color = Color.White,
        fontSize = 14.sp,
        fontFamily = poppins_semiBold
    )
}

// Empty composable content
internal val emptyContent: @Composable () -> Unit = {
}
