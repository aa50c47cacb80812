/*
 * Draws bottom-sheet content where the user picks a start date and an end date and then confirms.
 * Each row shows the current date string and a calendar icon. Clicking the icon raises that row's
 * visibility flag, which MyDatePickerDialog reads as isDisplayed. The selected-date actions given
 * to the dialogs receive the date states to update. All state is hoisted MutableState owned by the
 * caller, so writes here also recompose the caller. The Done button stays disabled while a picker
 * is open or a date is empty, and on click runs HoldMilkRemarkAction with both dates and
 * onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.Horizontal_1dp_PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp

@Composable
internal fun ShowBottomSheetDatePickerContent(
    isStartDatePickerVisible: MutableState<Boolean>,
    viewModel: NdVM,
    isEndDatePickerVisible: MutableState<Boolean>,
    startDate: MutableState<String>,
    endDate: MutableState<String>,
    context: Context,
    onItemClick: (selectedDates: String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacerHeight_15dp()
        Horizontal_1dp_PrimaryColor()
        SpacerHeight_15dp()
        // SpaceBetween spreads the label, the current start date and the icon across the padded
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(R.string.start_date), fontWeight = FontWeight.Bold)
            // Reads startDate.value during composition, so the text updates whenever a picker
            // action writes a new date.
            Text(
                text = startDate.value
            )
            // Only the 24dp icon is clickable, not the whole row or the date text.
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = "Calendar Icon",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Sets the flag that MyDatePickerDialog reads as isDisplayed. This
                        // composable never sets it back to false.
                        isStartDatePickerVisible.value = true
                    },
                tint = Color.Black
            )
        }
        // The start picker gets isOutOfPastMonth = true, and its selection action receives both
        // the view model and startDate.
        MyDatePickerDialog(
            isDisplayed = isStartDatePickerVisible,
            viewModel = viewModel,
            isOutOfPastMonth = true,
            StartDateSelectedAction(viewModel,startDate)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the start label, this one also sets FontFamily.Default explicitly.
            Text(
                text = stringResource(R.string.end_date),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
            Text(
                text = endDate.value
            )
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = "Calendar Icon",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Raises only the end picker's flag, so the start picker's state is left
                        // untouched.
                        isEndDatePickerVisible.value = true
                    },
                tint = Color.Black
            )
        }
        // The end picker passes isOutOfPastMonth = false, and its action receives only endDate,
        // not the view model.
        MyDatePickerDialog(
            isDisplayed = isEndDatePickerVisible,
            viewModel = viewModel,
            isOutOfPastMonth = false,
            EndDateSelectedAction(
                endDate
            )
        )
        // The button is usable only when no picker is open and both dates are set
        val isEnabled =
            isStartDatePickerVisible.value == false && isEndDatePickerVisible.value == false && startDate.value.isNotEmpty() && endDate.value.isNotEmpty()
        // Because isEnabled reads all four states during composition, it is recomputed on every
        // change. For example, with both dates set but the end picker open, it is false. On each
        // click, a new HoldMilkRemarkAction is built from the current viewModel, context, callback
        // and date states and invoked at once. Note that endDate is passed before startDate.
        Button(
            onClick = {
                HoldMilkRemarkAction(viewModel,context,onItemClick,endDate,startDate).invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, PrimaryColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrimaryColor
            )
        ) {
            // The label comes from R.string.done, styled by the shared white 14dp Poppins SemiBold
            // text helper.
            Text_Poppins_SemiBold_14dp_white(stringResource(R.string.done))
        }
    }
}
