package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import com.cd.utility.color.gray
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold

// Builds the incentive rows; only rows whose condition holds and whose amount is non-zero are kept.
fun getIncentiveItemList(incentive: Incentive?): List<IncentiveItem> {
    // A null incentive makes every value fall back to 0.0, so the list comes back empty. Rows
    // without an explicit condition are dropped only when their value is 0.0.
    return listOf(
        IncentiveItem(
            label = "Performance",
            value = (incentive?.totalPerformanceIncentive)?.toDouble() ?: 0.0,
            count = "Score - NW-${incentive?.total_non_del}, LW-${incentive?.total_ld_complaint}, Right-${incentive?.total_right_del}, TW-${incentive?.total_deliveries}",
            description = "Your performance score is affected by customer delivery complaints, non-delivery, late delivery, and wrong place delivery"
        ),
        IncentiveItem(
            label = "Attendance",
            value = (incentive?.totalAttendanceIncentive)?.toDouble() ?: 0.0,
            count = "Attendance - ${incentive?.attendance_comment}",
            description = "Daily on time attendance will earn you an attendance incentive"
        ),
        IncentiveItem(
            label = "Regular Conversion",
            value = (incentive?.totalConversionIncentive) ?: 0.0,
            count = "Count - ${incentive?.conversionIncentiveCount}",
            description = "Get an incentive if your early customers become regular customers",
            condition = (incentive?.totalConversionIncentive != 0.0
                    && incentive?.conversionIncentiveCount != 0)
        ),
        IncentiveItem(
            label = "Extra Household",
            value = (incentive?.totalHouseholdIncentive)?.toDouble() ?: 0.0,
            count = "Count - ${incentive?.total_household_count}",
            description = "Extra Household incentive",
            condition = (incentive?.totalHouseholdIncentive != 0
                    && incentive?.total_household_count != 0)
        ),
    ).filter { it.condition && it.value != 0.0 }
}

/**
 * condition defaults to true, so a row without one is kept or dropped by its value alone.
 */
data class IncentiveItem(
    val label: String,
    val value: Double = 0.0,
    val count: String,
    val description: String,
    val condition: Boolean = true,
)

@Composable
fun CorrectDeliveryContent(
    totalDeliveries: Int,
    rightDeliveries: Int,
) {
    /**
     * SpaceBetween keeps the text column at the start and pushes the bike image to the far edge.
     */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column() {
            Text("Total correct delivered orders in last 30 days", color = gray, fontSize = 12.sp, fontFamily = poppins_medium)
            Spacer(modifier = Modifier.height(4.dp))
            // Shown as a plain ratio, e.g. 45 right of 50 total gives "45/50". Nothing is divided,
            // so a zero total just shows "0/0".
            Text("$rightDeliveries/$totalDeliveries", fontSize = 15.sp, fontFamily = poppins_semiBold)
        }
        Image(
            painter = painterResource(id = R.drawable.ic_db_bike),
            contentDescription = "db bike img",
            modifier = Modifier.size(40.dp)
        )

    }
}

@Composable
fun ScoreDetailItem(isRight: Boolean, detail: String) {
    val icon = if (isRight) {
        painterResource(id = R.drawable.ic_right_enabled)
    } else {
        painterResource(id = R.drawable.ic_error_red)
    }
    // Start arrangement keeps the icon and text together at the start instead of spreading them
    // across the full width.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = icon, contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(detail, fontSize = 13.sp, fontFamily = poppins_medium)
    }
}



@SuppressLint("UnrememberedMutableState")
@Composable
fun OrdersSummary(totalDeliveries: Int = 0, rightDeliveries: Int = 0) {
    // The 16dp padding comes before border and background, so it acts as an outer margin and the
    // border and tint are drawn inside it. Both use the same 8dp rounded shape so the tint follows
    // the border's corners.
    Box (
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(
                1.dp,
                Color.Black.copy(alpha = 0.1f),
                RoundedCornerShape(size = 8.dp)
            )
            .background(
                gray.copy(alpha = 0.04f),
                RoundedCornerShape(size = 8.dp)
            )
    ) {
        CorrectDeliveryContent(totalDeliveries, rightDeliveries)
    }

}
