/*
 * Composable tab label that draws tabText in 13 sp semi-bold, coloured by whether its own index is
 * the selected one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor

class TabTextContent(private val selectedTabIndex: Int, private val index: Int, private val tabText: String): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = tabText,
            color = if (selectedTabIndex == index) primaryColor else Color.Black,
            fontSize = 13.sp,
            fontFamily = poppins_semiBold
        )
    }
}
