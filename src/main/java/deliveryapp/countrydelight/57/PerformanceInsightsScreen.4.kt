package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import com.cd.utility.color.bg
import com.cd.utility.color.blackText
import com.cd.utility.color.gray
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Card listing the key factors that make up the performance score.
@Composable
fun PerformanceScoreDetails(incentive: Incentive?, viewModel: PenaltyVM, sheetState: ModalBottomSheetState) {
    // Tied to the composition: leaving the screen cancels a pending lookup and its sheet.
    val coroutineScope = rememberCoroutineScope()
    Card(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(1.dp, bg),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {

        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            SectionHeader(
                title = "KEY FACTORS",
                subtitle = "affecting your score"
            )

            Spacer(modifier = Modifier.height(20.dp))

            // A null incentive shows every score as 0.0. List order is display order; the number
            // in each item is its type passed to the tooltip lookup.
            val items = listOf(
                ScoreItem(
                    "Wrong Bucket Complaints",
                    "Minimum mistake in deliveries",
                    incentive?.wrongBucketComplainsScore ?: 0.0,
                    1,
                    listOf(
                        "Deliver products at correct location",
                        "Verify products before delivery",
                    )
                ),
                ScoreItem(
                    "Late/Non Delivery Complaints",
                    "On-time deliveries",
                    incentive?.totalLdNdComplainScore ?: 0.0,
                    2,
                    listOf(
                        "Ensure timely delivery",
                        "Avoid non deliveries and partial deliveries",
                    )
                ),
                ScoreItem(
                    "Correct Delivery",
                    "Marking delivery accurately at the doorstep",
                    incentive?.rightDeliveryScore ?: 0.0,
                    3,
                    listOf(
                        "Deliver order at customer doorstep",
                        "Provide precise location permission on app",
                        "Capture clear photo of delivery",
                    )
                ),
                ScoreItem(
                    "Non Delivery Score",
                    "Customers are getting deliveries",
                    incentive?.nonDeliveryScore ?: 0.0,
                    4,
                    listOf(
                        "Ensure customers are getting deliveries",
                        "Don't mark wrong reason non deliveries",
                    )
                )
            )
            items.forEachIndexed { index, item ->
                PerformanceScoreItem(
                    title = item.scoreText,
                    subtitle = item.desc,
                    score = item.score,
                    onClick = {
                        coroutineScope.launch(Dispatchers.IO) {
                            // Runs the tooltip lookup on the IO dispatcher so it stays off the
                            // main thread; item.type (1 to 4) selects the content.
                            val content = viewModel.getToolsTipContent(item.type)
                            // Switches back to Main before writing the observable state and
                            // animating the sheet.
                            withContext(Dispatchers.Main) {
                                // Null or empty content shows no sheet, so the tap does nothing.
                                if (!content.isNullOrEmpty()){
                                    // Set before show() so the sheet opens with this item's text,
                                    // not the previous one.
                                    viewModel.toolTipContent.value = content
                                    sheetState.show()
                                }
                            }
                        }
                    }
                )
                // Dividers go only between items, never after the last one.
                if (index != items.lastIndex) {
                    DividerWithSpacing()
                }
            }
        }
    }
}
/**
 * Emits the two texts and the spacer without a layout of its own, so the caller's Column stacks
 * them vertically.
 */
@Composable
fun SectionHeader(title: String, subtitle: String) {
    Text(
        title,
        fontFamily = poppins_semiBold,
        fontSize = 13.sp,
        color = blackText
    )

    Spacer(modifier = Modifier.height(4.dp))

    Text(
        subtitle,
        fontFamily = poppins_medium,
        fontSize = 12.sp,
        color = gray
    )
}
