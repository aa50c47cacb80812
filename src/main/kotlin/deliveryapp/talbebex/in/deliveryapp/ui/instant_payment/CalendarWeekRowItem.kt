/*
 * Draws a row of seven equal-width day cells, reading each cell's date from the caller's Calendar
 * and then moving that Calendar one day, backward or forward depending on the view model's
 * isCurrentSelected flag. The Calendar is changed in place, so after the row runs it sits seven
 * days from where it started, and every recomposition moves it again.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

@Composable
fun LazyItemScope.CalendarWeekRowItem(
    index: Int,
    currentMonth: Calendar,
    todayDay: Int,
    onDateClicked: (String) -> Unit,
    viewModel: InstantPaymentVM
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(7) {
            // Compares only the month field with the device's present month; cells outside that
            // month get empty text and no click handler.
            val isCurrentMonth = currentMonth.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)

            val day = currentMonth.get(Calendar.DAY_OF_MONTH)
            val baseModifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 3.dp)
                .background(
                    (Color.Transparent),
                    RoundedCornerShape(8.dp)
                )
            val text = if (isCurrentMonth) day.toString() else ""
            // Past days of the current month are clickable; today is also outlined
            val finalModifier = if (isCurrentMonth && day < todayDay) {
                // Day 5 builds the pattern "yyyy-MM-5", with no zero padding;
                // computeCurrentMonthAndYear gets that string, and its result goes to
                // onDateClicked.
                baseModifier.clickable { onDateClicked.invoke(computeCurrentMonthAndYear("yyyy-MM-${day}")) }.padding(4.dp)
            } else if (isCurrentMonth && day == todayDay) {
                // With todayDay 15, day 15 lands here and gets a one-dp black outline plus a click
                // handler, while day 20 falls to the plain branch with no click.
                baseModifier.border(width = 1.dp,  color = Color.Black, shape = RoundedCornerShape(8.dp)).clickable {
                    onDateClicked.invoke(
                        computeCurrentMonthAndYear("yyyy-MM-${day}")
                    )
                }.padding(4.dp)
            } else {
                baseModifier.padding(4.dp)
            }
            Text(
                text = text,
                modifier = finalModifier,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // When isCurrentSelected is false the row walks backwards a day per cell; when true
            // it walks forwards.
            if(viewModel.isCurrentSelected.not()) {
                // Starting on day 10 and walking back, the row shows 10 down to 4 and leaves the
                // Calendar on day 3.
                currentMonth.add(Calendar.DAY_OF_MONTH, -1)
            }else{
                currentMonth.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }
}
