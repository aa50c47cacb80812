package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.cd.utility.text.Text_Poppins_Medium_12dp_LightGray

import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import com.cd.utility.color.black
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.darkRed
import com.cd.utility.color.gray
import com.cd.utility.color.gray_20
import com.cd.utility.color.green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.color.lightPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp

@Composable
fun PerformanceBottomSheet(viewModel: PenaltyVM) {
    val contributingFactors = viewModel.incentiveBottomSheetText
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, top = 10.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text_Poppins_Medium_12dp_LightGray(contributingFactors.value)
        SpacerHeight_5dp()
    }
}

@Composable
fun DBScoreBottomSheet(viewModel: PenaltyVM) {
    // With no clicked score item the sheet renders nothing at all.
    val item = viewModel.clickedScoreItem.value ?: return
    val dbEq = viewModel.incentiveData.observeAsState()
    val incentiveData = dbEq.value?.data as List<Incentive>?
    val data = incentiveData?.getOrNull(0)
    // A null response or an empty list leaves both counts at zero rather than hiding the delivery
    // content.
    val totalDeliveries = data?.total_deliveries ?: 0
    val rightDeliveries = data?.total_right_del ?: 0
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, lightPrimaryColor),
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val score = item.score
            val correctDeliveryScore = 3
            when {
                // Type 3 always shows the delivery counts, whatever its score; the meter appears
                // only for other types scoring below 8.5, and higher scores draw nothing here.
                item.type == correctDeliveryScore -> {
                    CorrectDeliveryContent(totalDeliveries, rightDeliveries)
                }
                score < 8.5 -> {
                    MeterWithArrowIndicator(score.toFloat())
                }
                else -> {
                }
            }
            // This condition must match the drawing branches above, so the divider appears only
            // under content that was actually drawn.
            if( item.type == correctDeliveryScore || score < 8.5) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 12.dp)
                        .alpha(0.1f),
                    thickness = 1.dp,
                    color = black
                )
            }
            val scoreHelpTextList = item.scoreHelpTextList ?: emptyList()

            scoreHelpTextList.forEachIndexed { index, it ->
                ScoreDetailItem(true, it)
                // Dividers go only between entries, never after the last one; an empty list draws
                // nothing.
                if (index != scoreHelpTextList.lastIndex) {
                    DividerWithSpacing(PaddingValues(horizontal = 16.dp))
                }
            }
        }
    }
}
@Composable
fun DividerWithSpacing(values: PaddingValues = PaddingValues(0.dp)) {
    // The 12dp spacers on both sides give equal gaps above and below the line.
    Spacer(modifier = Modifier.height(12.dp))
    HorizontalDivider(
        thickness = 1.5.dp,
        color = gray_20,
        modifier = Modifier.padding(values)
    )
    Spacer(modifier = Modifier.height(12.dp))
}


fun getPerformanceRatingAndColor(score: Double): Pair<String, Color> {
    return when {
        score >= 9.0 -> "Good" to green
        score in 8.5..8.9 -> "Fair" to homeYellow
        // NaN fails every comparison, so it falls through to the else pair.
        score < 8.5 -> "Poor" to darkRed
        else -> "Invalid Score" to gray
    }
}
