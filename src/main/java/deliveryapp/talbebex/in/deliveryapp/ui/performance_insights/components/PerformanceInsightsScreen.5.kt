/*
 * Helpers and a composable for the performance insights screen. They find a driver's leaderboard
 * position, format an ordinal such as "3rd", and check whether any penalty item's creation date
 * falls in a date range. They also build and show the incentive card. PerformanceIncentiveView
 * calls getIncentiveItemList to turn one Incentive into rows for IncentiveCardListView, and it
 * passes on the view model, coroutine scope and sheet state it receives.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import com.cd.utility.color.bg
import com.cd.utility.color.black
import com.cd.utility.color.gray_20
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold
import deliveryapp.talbebex.`in`.deliveryapp.utils.DateTimeUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The list order is taken as the rank order, so the caller must pass the list already sorted.
 */
fun List<DriverPerformanceInsights>.getLeaderBoardRank(searchValue: String): Int {
    val rankItemIndex = this
        .indexOfFirst { it.userId == searchValue }

    // The rank is 1-based, so index 0 gives rank 1. If no entry has the userId, indexOfFirst
    // returns -1 and the rank is 0, so callers can read 0 as "not on the board".
    return rankItemIndex + 1
}

fun Int.suffixNumericValue(): String {
    // The suffix depends on the last digit, except that 11, 12 and 13 take "th", e.g. 23 gives
    // "23rd", 12 gives "12th" and 40 gives "40th".
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        // A negative number keeps its sign through %, so -1 falls to the else branch and gives
        // "-1th". Zero gives "0th".
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }

    return "$this$suffix"
}

fun List<DriverPenaltyItem>.isDataAvailable(
    startDate: String, endDate: String
): Boolean {
    // Both bounds must convert, or the nested run blocks are skipped and the function falls
    // through to return false.
    val startDateValue = startDate.convertToDate()
    val endDateValue = endDate.convertToDate()

    startDateValue?.run {
        endDateValue?.run {
            if (this.isAfter(endDateValue).not()) {
                // The labelled this is the receiver list, not the date bound that this means
                // inside the run blocks. An empty list gives false. An item whose createdAt is
                // null or fails to convert counts as outside the range.
                return this@isDataAvailable.any { localPenaltyVM ->
                    localPenaltyVM.createdAt?.convertDateTimeToDate()?.run {
                        (this.isAfter(
                            startDateValue.minusDays(1)
                        )) && (this.isBefore(
                            endDateValue.plusDays(1)
                        ))
                    } ?: false
                }
            }
        }
    }
    // This is reached when either bound is null after conversion, or when the range check above
    // does not pass.
    return false
}


// Incentive card: heading with the total amount and, when there are items,
// a divider followed by the list of incentive cards.
@Composable
fun PerformanceIncentiveView(
    viewModel: PenaltyVM,
    incentive: Incentive?,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // The list is empty only when incentive is null, because a non-null incentive always yields
    // three rows. So the divider and the rows below show only when incentive data exists.
    val incentiveList = getIncentiveItemList(incentive)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        border = BorderStroke(1.dp, bg)
    ) {
        Column(Modifier.padding(16.dp)) {

            val total_incentive = stringResource(R.string.performance_incentive)

            // The heading joins the literal "Total", the localized performance_incentive label and
            // the view model's current title.
            Text(
                "Total $total_incentive - ${viewModel.title.value}",
                fontSize = 12.sp, fontFamily = poppins_semiBold
            )

            Spacer(Modifier.height(2.dp))

            // With a null incentive, only the rupee symbol is shown, because the amount falls back
            // to an empty string.
            Text(
                text = "${stringResource(R.string.rupee_symbol)} ${incentive?.totalAmount ?: ""}",
                color = black,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppins_medium,
            )

            if (incentiveList.isNotEmpty()) {

                Spacer(Modifier.height(20.dp))

                HorizontalDivider(thickness = 1.5.dp, color = gray_20)

                IncentiveCardListView(viewModel, incentiveList, coroutineScope, sheetState)
            }
        }
    }
}

fun getIncentiveItemList(incentive: Incentive?): List<IncentiveItem> =
    arrayListOf<IncentiveItem>().apply {
        // The rows always come in the same order: delivery, attendance, then forward. In each row,
        // an empty error string means the amount is shown and the row is active. A non-empty error
        // string replaces the amount with the error text and marks the row inactive.
        incentive?.let { item ->
            item.deliveryIncentive.let { itemData ->
                add(
                    IncentiveItem(
                        categoryId = "",
                        title = DateTimeUtils.deliveryIncentive,
                        totalIncentive = if (item.deliveryIncentiveError.isEmpty()) item.deliveryIncentive.toString() else item.deliveryIncentiveError,
                        achievedIncentive = "${getStringFromResource(R.string.total_deliveries)} : ${itemData["successfulDelivery"] ?: 0}",
                        imageId = R.drawable.package_delivery,
                        isActive = item.deliveryIncentiveError.isEmpty(),
                        errorMessage = item.deliveryIncentiveError
                    )
                )
            }
            // Days present adds the in-shift and out-of-shift counts, and a missing key counts as
            // 0. For example, 4 days without a shift and 18 in a shift give "Days Present: 22".
            item.bonusIncentive.let { itemData ->
                add(
                    IncentiveItem(
                        categoryId = "",
                        title = DateTimeUtils.attendance,
                        totalIncentive = if (item.bonusIncentiveError.isEmpty()) item.bonusIncentive.toString() else item.bonusIncentiveError,
                        achievedIncentive = "Days Present: ${(itemData["presentCountWithoutShift"] ?: 0) + (itemData["presentCountInShift"] ?: 0)}",
                        imageId = R.drawable.ic_attendance_count,
                        isActive = item.bonusIncentiveError.isEmpty(),
                        errorMessage = item.bonusIncentiveError
                    )
                )
            }
            // The forward row reads successfulForwardDelivery. As in the other rows, a missing key
            // shows 0, and categoryId is left empty.
            item.forwardIncentive.let { itemData ->
                add(
                    IncentiveItem(
                        categoryId = "",
                        title = DateTimeUtils.forwardDelivery,
                        totalIncentive = if (item.forwardIncentiveError.isEmpty()) item.forwardIncentive.toString() else item.forwardIncentiveError,
                        achievedIncentive = "${getStringFromResource(R.string.total_forward_deliveries)} : ${itemData["successfulForwardDelivery"] ?: 0}",
                        imageId = R.drawable.doubled_sided_arrow,
                        isActive = item.forwardIncentiveError.isEmpty(),
                        errorMessage = item.forwardIncentiveError
                    )
                )
            }
        }
    }
