/*
 * Renders a modal bottom sheet that compares two performance records picked by HomeVM from the
 * same list: one from getTodayPerformanceData and one from getYesterdayData.
 * DailyPerformanceBottomSheet hosts DailyPerformanceCard. The card works out rounded scores,
 * incentive totals and their signed differences, then passes them as ready-made strings to
 * DailyPerformanceSection and ScoreText. Complaint counts from the "today" record go to
 * DailyComplaintSection rows. Only the incentive totals are remembered; every other value is
 * recomputed on each recomposition from the list and the view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.BottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.PerformanceChangeType
import com.cd.utility.color.black
import com.cd.utility.color.blackText
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.darkRed
import com.cd.utility.color.gray
import com.cd.utility.color.gray_20
import com.cd.utility.color.green
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_regular
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.TextWithCustomBg

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Hosts the card and a full-width button inside a ModalBottomSheetLayout driven by the caller's
 * sheetState. The button only forwards to onButtonClick, and the passed modifier styles the inner
 * white column rather than the layout itself.
 */
@Composable
fun DailyPerformanceBottomSheet(
    sheetState : ModalBottomSheetState,
    performanceData : List<DailyDbPerformanceEntity>?,
    homeVM : HomeVM,
    modifier: Modifier = Modifier,
    onButtonClick : () -> Unit
) {

    // The layout's own sheet surface is transparent with no elevation, and its trailing
    // screen-content lambda is empty, so what shows is drawn by BottomSheet and the white column.
    ModalBottomSheetLayout(sheetState = sheetState,
        modifier = Modifier
            .fillMaxSize(),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            BottomSheet("Daily Performance Insights", sheetState, 16.dp) {

                Column(
                    modifier = modifier.background(color = Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){

                    Spacer(Modifier.height(14.dp))

                    DailyPerformanceCard(performanceData, homeVM)

                    Spacer(Modifier.height(30.dp))

                    Button(
                        onClick = { onButtonClick() },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                        border = BorderStroke(1.dp, primaryColor),
                        content = {
                            Text(
                                text = "Learn How to Perform",
                                fontSize = 14.sp,
                                color = blackText,
                                fontFamily = poppins_semiBold
                            )
                        }
                    )

                }

            }
        }){}

}

/**
 * Every figure on the card comes from performanceData through homeVM. When either day's record is
 * missing, both change types fall back to UNCHANGED, which hides the change rows.
 */
@Composable
fun DailyPerformanceCard(performanceData: List<DailyDbPerformanceEntity>?, homeVM: HomeVM) {

    val todayPerformanceData = homeVM.getTodayPerformanceData(performanceData)

    val yesterdayData = homeVM.getYesterdayData(performanceData)

    // A missing record gives 0.0; otherwise dbScore is divided by 10 and rounded to one decimal
    // with HALF_UP, to match the "10" maximum passed to the score section.
    val todayDbScore = if(todayPerformanceData != null) todayPerformanceData.dbScore.div(10).toDouble() else 0.0
    val todayDbFormattedScore = BigDecimal(todayDbScore).setScale(1, RoundingMode.HALF_UP).toDouble()

    val yesterdayDbScore = if(yesterdayData != null) yesterdayData.dbScore.div(10).toDouble() else 0.0
    val yesterdayDbFormattedScore = BigDecimal(yesterdayDbScore).setScale(1, RoundingMode.HALF_UP).toDouble()

    // Each value is recomputed when its day's record changes. This keeps them in step with the
    // amount shown on the incentive section below.
    val todayDbIncentive = remember(todayPerformanceData) { homeVM.getTotalPerformanceIncentive(todayPerformanceData).toDouble() }
    val yesterdayDbIncentive = remember(yesterdayData) { homeVM.getTotalPerformanceIncentive(yesterdayData).toDouble() }

    // Both differences stay 0.0 unless both records exist, because they are only assigned inside
    // the branch below.
    var totalDbScoreValue = 0.0
    var totalDbIncentiveScore = 0.0

    // The difference is taken from the already rounded scores and rounded again, so a result such
    // as 0.30000000000000004 becomes 0.3. For example, today 8.0 and yesterday 6.5 give 1.5 and
    // INCREASED; today 6.0 and yesterday 7.5 give -1.5 and DECREASED.
    val scoreType = if(todayPerformanceData != null && yesterdayData != null){
        totalDbScoreValue = BigDecimal( todayDbFormattedScore - yesterdayDbFormattedScore).setScale(1, RoundingMode.HALF_UP).toDouble()
        totalDbIncentiveScore = BigDecimal(todayDbIncentive - yesterdayDbIncentive).setScale(1, RoundingMode.HALF_UP).toDouble()
        if (totalDbScoreValue > 0) PerformanceChangeType.INCREASED else if(totalDbScoreValue < 0) PerformanceChangeType.DECREASED else PerformanceChangeType.UNCHANGED
    } else {
        PerformanceChangeType.UNCHANGED
    }

    // This reads totalDbIncentiveScore, which is set in the score branch above, so it must stay
    // after it. The incentive's own sign picks its arrow, independent of the score's direction.
    val dbIncentiveType = if(todayPerformanceData != null && yesterdayData != null){
        if (totalDbIncentiveScore > 0) PerformanceChangeType.INCREASED else if(totalDbIncentiveScore < 0) PerformanceChangeType.DECREASED else PerformanceChangeType.UNCHANGED
    } else {
        PerformanceChangeType.UNCHANGED
    }

    // Only a falling score changes the remark; a rise, an equal score or a missing record all show
    // the sustain message.
    val performanceRemarkText = if(scoreType == PerformanceChangeType.DECREASED){
        "Maintain your score to to get complete incentive"
    } else{
        "Avoid complaints to sustain your performance score!"
    }

    // The two complaint fields behind the Non/Late Delivery row are summed, with each missing
    // field or record counting as 0; for example, 2 and 1 give 3.
    val ldNdComplaintsCount = (todayPerformanceData?.ndComplaint ?: 0) + (todayPerformanceData?.ldComplaint ?: 0)

    Card(modifier = Modifier
        .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, lightPrimaryColor),
        elevation = 0.dp){

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // The score section receives only the size of the change, and
                // DailyPerformanceSection adds the sign back. A change of -1.5 therefore shows as
                // "-1.5" with a down arrow, and an unchanged score hides the row.
                DailyPerformanceSection("Previous Day Score", todayDbFormattedScore.toString(), "10",scoreType == PerformanceChangeType.INCREASED,Math.abs(totalDbScoreValue).toString(), scoreType != PerformanceChangeType.UNCHANGED)
                // The shown incentive comes from a fresh getTotalPerformanceIncentive call passed
                // through toInt, so a result of 845.7 would show as 845. The change below it uses
                // the remembered difference rounded to one decimal.
                DailyPerformanceSection("Monthly Incentive", "${stringResource(R.string.rupee_symbol)} ${homeVM.getTotalPerformanceIncentive(todayPerformanceData).toInt()}","${stringResource(R.string.rupee_symbol)} 1000", dbIncentiveType == PerformanceChangeType.INCREASED, Math.abs(totalDbIncentiveScore).toString(), dbIncentiveType != PerformanceChangeType.UNCHANGED)

            }

            Spacer(Modifier.height(8.dp))

            TextWithCustomBg(performanceRemarkText, lightPrimaryColor, blackText, cornerRadius = 10.dp, paddingValues = PaddingValues(12.dp, 6.dp)){}

            // The two weighted dividers split the leftover width equally, which centres the
            // heading between faded lines.
            Row(modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically){

                HorizontalDivider(modifier = Modifier
                    .weight(1f)
                    .alpha(0.1f), thickness = 1.dp, color = black)

                Text(text = "Previous Day Complaints", modifier = Modifier.padding(horizontal = 12.dp), fontFamily = poppins_regular, fontSize = 11.sp)

                HorizontalDivider(modifier = Modifier
                    .weight(1f)
                    .alpha(0.1f), thickness = 1.dp, color = black )
            }

            // Shows 0 when the record or its wrong-bucket field is missing.
            DailyComplaintSection("Wrongly Bucket Complaints", todayPerformanceData?.wrongBucketComplaint ?: 0)

            HorizontalDivider(modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp), thickness = 1.dp, color = gray_20)

            DailyComplaintSection("Non/Late Delivery Complaints", ldNdComplaintsCount)

            Spacer(Modifier.height(12.dp))

        }

    }

}

/**
 * Shows a title, a score over its maximum, and optionally an arrow with the change. Callers pass
 * the change without a sign and let isValueIncreased choose the arrow, colour and sign.
 */
@Composable
fun DailyPerformanceSection(title : String, score : String, maxValue : String, isValueIncreased : Boolean, valueChange : String, isShowValueChange : Boolean){

    // Red covers both decreases and the unchanged case. The callers in this file hide the change
    // row when the value is unchanged, so only decreases show it.
    val valueChangeColor = if(isValueIncreased) green else darkRed

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(text = title, fontFamily = poppins_regular, fontSize = 11.sp, color = gray)

        Spacer(Modifier.height(4.dp))

        ScoreText(score , maxValue)

        Spacer(Modifier.height(4.dp))

        if(isShowValueChange){
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                Icon(painter = painterResource(id = if(isValueIncreased) R.drawable.ic_fill_arrow_up else R.drawable.ic_fill_arrow_down),
                    contentDescription = null, modifier = Modifier.size(14.dp), tint = valueChangeColor)

                Spacer(Modifier.width(4.dp))

                // A minus is added only for decreases; increases show the bare value with no plus
                // sign.
                Text(text = if(isValueIncreased) valueChange else "-$valueChange", fontFamily = poppins_medium, fontSize = 12.sp, color = valueChangeColor)

            }
        }

    }

}

/**
 * Joins the score and "/max" into one annotated string, so a single Text shows a larger black
 * score next to a smaller gray maximum, such as "8.0" followed by "/10".
 */
@Composable
fun ScoreText(score: String, maxScore: String) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Black, fontSize = 17.sp)) {
            append(score)
        }
        withStyle(style = SpanStyle(color = Color.Gray, fontSize = 14.sp)) {
            append("/$maxScore")
        }
    }

    Text(text = annotatedString, fontFamily = poppins_semiBold, color = blackText)
}

/**
 * Lays out a one-line label on the left and a bold count on the right.
 */
@Composable
fun DailyComplaintSection(complaintText : String, score : Int){

    Row(modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {

        // The weighted label column takes all the width the count does not need, so a long label
        // is cut off with an ellipsis instead of pushing the count out of the row.
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Text(text = complaintText, fontFamily = poppins_medium, fontSize = 14.sp, color = Color.Black, overflow = TextOverflow.Ellipsis, maxLines = 1)

        }

        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End) {

            Text(text = score.toString(), fontFamily = poppins_medium, fontSize = 15.sp, color = Color.Black, fontWeight = FontWeight.Bold)

        }

    }

}
