/*
 * Label for the mark-delivered button, whose text changes once the incorrect delivery sheet has
 * been requested and shown.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white

@Composable
internal fun RowScope.MarkDeliveredButtonContent(
    showIncorrectDeliverySheet: MutableState<Boolean>,
    isSheetShown: MutableState<Boolean>,
) {
    // Reads "Mark Delivered Anyway?" only when both flags are true, the state in which the next
    // tap skips the sheet and marks the delivery.
    Text_Poppins_SemiBold_14dp_white(if (showIncorrectDeliverySheet.value && isSheetShown.value) "Mark Delivered Anyway?" else "Mark Delivered")
}
