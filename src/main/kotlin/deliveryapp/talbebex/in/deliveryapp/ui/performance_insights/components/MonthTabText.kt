/*
 * Draws one month tab label in 13sp Poppins semibold, colored by whether this tab is the selected
 * one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor

internal class MonthTabText(
    private val selectedTabIndex: Int,
    private val index: Int,
    private val tabText: String,
) {
    @Composable
    operator fun invoke() {
        // Example: selectedTabIndex 2 with index 2 gives primaryColor, while index 0 gives black.
        Text(
            text = tabText,
            fontSize = 13.sp,
            fontFamily = poppins_semiBold,
            color = if (selectedTabIndex == index) primaryColor else Color.Black,
        )
    }
}
