package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.text.poppins_medium

@Composable
fun ComplaintCategoryItem(color: Color, text: String, isSelected: Boolean) {
    Row(
        modifier = Modifier
            .background(
                if (isSelected) lightPrimaryColor else Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(color, RoundedCornerShape(5.dp))
        )
        Spacer(modifier = Modifier.width(width = 6.dp))
        Text(
            text = text,
            fontSize = 11.sp,
            fontFamily = poppins_medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// Horizontal offset of the arrow along a bar split into 70% / 15% / 15% sections.
@Composable
private fun calculateArrowPosition(estimatedTime: Float): Dp {
    // Bar width is screen width less 42dp.
    val width = LocalConfiguration.current.screenWidthDp.dp - 42.dp

    val firstPartWidth = width * 0.7f
    val secondPartWidth = width * 0.15f
    val thirdPartWidth = width * 0.15f

    // Times below 8.5 scale linearly across the first section, a ninth of it per unit; zero is
    // drawn at 0.5. Example: a 360dp screen gives 318dp, first section 222.6dp, time 4.5 lands at
    // 111.3dp. Values strictly between 8.99 and 9 also take this path.
    return when {
        // Nine or more points at the middle of the third section, shifted 6dp left.
        estimatedTime >= 9f -> firstPartWidth + secondPartWidth + thirdPartWidth / 2 - 6.dp
        estimatedTime in 8.5f..8.99f -> firstPartWidth + secondPartWidth / 2 - 6.dp
        else -> (firstPartWidth / 9f) * (if (estimatedTime == 0f) .5f else estimatedTime)
    }
}
