package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.PieChartWithLabels
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import com.cd.utility.color.bg
import com.cd.utility.color.green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.color.lightGray
import com.cd.utility.text.poppins_regular
import com.cd.utility.color.red

@Composable
fun PerformanceScoreChart(penaltyVM:PenaltyVM) {
    val incentiveData = penaltyVM.incentiveData.observeAsState()
    // Only the first entry of the list is read; an empty or missing list gives null. A non-null
    // entry that is not an Incentive throws on this cast.
    val incentive = incentiveData.value?.data?.getOrNull(0) as Incentive?
    val score = incentive?.dbScore?.toString()?.substringBefore(".") ?: "0"
    // Convert the percentage score into a fraction for the chart
    val scoreFloat = score.toFloatOrNull()
    // Maps the whole-number score to a 0..1 fraction, e.g. "87" becomes 0.87. A missing or
    // non-numeric score gives 0.
    val progress = if (scoreFloat == null) 0f else if (scoreFloat == 100f) 1f else scoreFloat / 100
    // The score was truncated to a whole number, so progress moves in steps of 0.01 and the bands
    // are 90 and above Good, 85 to 89 Fair, below 85 Poor. For example, 89 gives 0.89f, which is
    // not above .89 and falls in Fair, and 85 also lands in Fair.
    val (starText, percentageDescription, textColor) = when {
        (progress > .89) -> Triple("Good",stringResource(
            R.string.exceptional_performance_goes_above_and_beyond_to_ensure_timely_and_delightful_deliveries), green)
        (progress in 0.85..0.89) -> Triple("Fair",stringResource(
            R.string.meets_minimum_delivery_requirements_with_occasional_errors_and_lacks_enthusiasm), homeYellow)
        else -> Triple("Poor", stringResource( R.string.consistently_late_deliveries_poor_communication_and_frequent_order_mix_ups), red)
    }
    // Applied to the rating badge only; the row border builds its own shape.
    val shape = RoundedCornerShape(12.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after background, so the vertical padding area is also filled white.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, bg, RoundedCornerShape(12.dp))
                .background(color = Color.White)
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PieChartWithLabels(progress)
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(end = 10.dp)
            ) {
                // The badge colour comes from the same band as the label, so the two always match.
                Card(
                    shape = shape, backgroundColor = textColor,
                    elevation = 0.dp,
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.Start)
                ) {
                    Box(
                        Modifier
                            .padding(start = 8.dp, top = 1.5.dp, end = 8.dp, bottom = .5.dp)
                    ) {
                        Text(
                           starText,
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = poppins_regular,
                            textAlign = TextAlign.Start

                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = percentageDescription,
                    color = lightGray,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = poppins_regular,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
