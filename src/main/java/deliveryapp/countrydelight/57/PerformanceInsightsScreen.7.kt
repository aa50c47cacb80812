package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import com.cd.utility.color.black
import com.cd.utility.color.gray
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

// Tappable card with a title, a rupee amount and an info icon; nothing is drawn
// when the amount is null or zero.

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun IncentiveCard(
    title: String,
    d: Double?,
    infoText: String,
    viewModel: PenaltyVM,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Exact comparison: negative and NaN amounts are still drawn, and neither a gap nor a
    // placeholder is left for hidden cards.
    if (d != null && d != 0.0) {

        Box(modifier = Modifier.fillMaxWidth()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // The whole row is the tap target, including the info icon, so tapping the icon
                // opens the same sheet.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                Timber.tag(TAG).i("PenaltyInsightsScreen: Incentive Container")
                                coroutineScope.launch {
                                    // Sets this card's text before the sheet opens so the sheet
                                    // never shows another card's info. show() suspends until the
                                    // sheet is open, so getPenaltyInsights(false) runs only after
                                    // that; launch is needed because show() is suspend and onClick
                                    // is not.
                                    viewModel.updateIncentiveInfo(infoText)
                                    sheetState.show()
                                    viewModel.getPenaltyInsights(false)
                                }
                            }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all width the icon does not use, which
                    // keeps the icon pinned to the right edge.
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = title,
                                color = gray,
                                fontSize = 12.sp,
                                fontFamily = poppins_medium
                            )
                        }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                        ) {
                            // The amount uses Double's default toString, so 150 shows as "₹
                            // 150.0", 12.5 as "₹ 12.5" and 10000000 as "₹ 1.0E7"; there is no
                            // rounding or grouping.
                            Text(
                                text = stringResource(R.string.rupee_symbol) + " " + d,
                                color = black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = poppins_semiBold
                            )
                        }
                    }

                    // Fixed at 20dp; Crop fills that square and may trim a drawable that is not
                    // square.
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_grey),
                        contentDescription = "Info Icon",
                        modifier = Modifier
                            .size(20.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
