/*
 * Draws the sticky header row for one time-slot group of the home delivery list, shown only while
 * the view model's delivered flag is false. Each header gives the shared currentHeaderState and
 * its own slot to a HeaderPositionListener. It reads that state back to choose its background, so
 * only the slot equal to the state's value is drawn on white.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

class StickyHeaderContent(
    private val viewModel: HomeVM,
    private val timeSlot: String,
    private val currentHeaderState: MutableState<String>,
    private val sortedOrders: List<DeliveryModel>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading delivered.value during composition means that a change to the flag recomposes
        // this header, which removes or restores the whole row.
        if (!viewModel.delivered.value) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(34.dp)
                .onGloballyPositioned(remember(timeSlot) {
                    HeaderPositionListener(currentHeaderState, timeSlot)
                })
                .background(if (timeSlot == currentHeaderState.value) colorResource(R.color.white) else Color.Transparent),
                horizontalArrangement = Arrangement.SpaceBetween ,
                verticalAlignment = Alignment.CenterVertically) {
                // An empty slot string shows the remaining label instead of a formatted slot, and
                // the weight gives this text all the width the count leaves.
                Text(
                    text = if (timeSlot != "") formatTimeSlot(timeSlot) else stringResource(R.string.remaining),
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // Shows the number of orders passed in, in brackets; for example, a list of 3
                // orders renders (3).
                Text(
                    text = "(" + sortedOrders.size + ")",
                    modifier = Modifier.padding(end = 24.dp),
                    color = colorResource(R.color.black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
