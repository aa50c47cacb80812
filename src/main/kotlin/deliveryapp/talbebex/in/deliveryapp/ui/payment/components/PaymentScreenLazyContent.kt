/*
 * Renders a month calendar of payment attendance as rows inside a lazy list. The payment state and
 * the index pick one entry's time-slot data. The view model turns that data into calendar days,
 * and the days are laid out seven to a row. Each cell compares its day with today's day of the
 * month and the view model's currentMonth to pick its border, text colour and dot. Taps go to a
 * DateClickHandler, which gets the shared selected date, in/out time states and bottom sheet
 * state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM
import com.cd.utility.color.blackText
import com.cd.utility.text.poppins_medium
import com.cd.utility.color.primaryColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Passed wherever a LazyListScope builder lambda is expected. Each invoke reads the current value
 * of paymentData, so rebuilding the list picks up new data.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class PaymentScreenLazyContent(
    private val daysOfWeek: List<String>,
    private val paymentData: State<BaseState<List<PaymentWithTimeSlot>>?>,
    private val viewModel: PaymentVM,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val selectedDate: MutableState<String>,
    private val inTime: MutableState<String>,
    private val outTime: MutableState<String>,
    private val dateSheet: ModalBottomSheetState,
) : Function1<LazyListScope, Unit> {
    /**
     * Always adds the weekday header first. The week rows follow only when the view model returns
     * at least one day.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item {
            DaysOfWeekHeader(daysOfWeek)
        }

        // A null state, null data or null entry at index gives null here, and that null is still
        // passed to getCalendarDays. An index past the end of the list throws instead.
        val timeSlotData =
            paymentData.value?.data?.get(index)?.paymentWithTimeSlot

        val days = viewModel.getCalendarDays(timeSlotData)
        // "dd" gives today's two-digit day of the month in ASCII digits, for example "07".
        val currentDate =
            SimpleDateFormat("dd", Locale.US).format(Date())
        // "07" parses to 7.0 and then to 7. If parsing fails, currentDay is 0.
        val currentDay = currentDate.toDoubleOrNull()?.toInt() ?: 0


        if (days.isNotEmpty()) {
            // For example, 35 days give 5 rows. A final chunk of fewer than 7 days gives a short
            // row, and its weighted cells stretch to fill the width.
            val weeks = days.chunked(7)

            lazyColumnScope.items(count = weeks.size, contentType = {
                null
            }, itemContent = { i ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each cell has weight 1f, so every cell in a row gets the same width.
                    weeks[i].forEach { day ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(2.dp)
                                .background(MaterialTheme.colors.surface)
                                .border(
                                    if (day.date == currentDay && viewModel.currentSelected)
                                        1.dp else 0.dp,
                                    if (day.date == currentDay && viewModel.currentSelected)
                                        primaryColor else Color.Transparent,
                                    shape = RoundedCornerShape(5.dp)
                                )
                                .clickable(
                                    onClick = DateClickHandler(
                                        day,
                                        viewModel,
                                        currentDate,
                                        coroutineScope,
                                        selectedDate,
                                        inTime,
                                        outTime,
                                        dateSheet
                                    )

                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = if (day.date == -1) "" else if (day.date != 0) day.date.toString() else "",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(8.dp),
                                color = if (!viewModel.currentSelected) {
                                    blackText
                                } else if (day.date <= currentDay) {
                                    blackText
                                } else {
                                    Color.LightGray
                                },
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = poppins_medium
                            )

                            // The dot is hidden only for days of this month whose date is later
                            // than today. All other days show a dot coloured by
                            // getColor(day.isPresent).
                            if (!(viewModel.currentSelected && day.date > currentDay)) {
                                Box(
                                    modifier = Modifier
                                        .width(9.dp)
                                        .height(6.dp)
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 2.dp)
                                        .background(
                                            color = getColor(day.isPresent),
                                            shape = RoundedCornerShape(50)
                                        )
                                )
                            }
                        }
                    }
                }

            })
        }

    }
}
