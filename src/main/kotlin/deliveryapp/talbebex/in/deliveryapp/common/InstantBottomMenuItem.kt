/*
 * Draws one bottom-menu cell: a small count badge above the item type's name, stacked and centred
 * in a column. The caller supplies isSelected and onItemClick, so selection state lives outside;
 * this function only switches colours and weight from that flag and reports taps.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.beans.instant.InstantLosBottomMenuBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerHeight8
import com.cd.utility.color.black
import com.cd.utility.color.gray_20
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.gray_200
import com.cd.utility.color.red

@Composable
fun InstantLosBottomMenuItem(item: InstantLosBottomMenuBean, modifier: Modifier,
    isSelected: Boolean,
    onItemClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Column(
        modifier = modifier
            .clickable(onClick = onItemClick)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.itemsCount.toString(),
            modifier = Modifier
                .background(
                    if (isSelected) red else gray_20,
                    shape = CircleShape
                )
                .padding(horizontal = 8.dp),
            color = if (isSelected) Color.White else gray_200,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        SpacerHeight8()

        // Selected items show black bold text, while others use gray_200 at normal weight, the
        // same colour as the unselected badge text.
        Text(
            text = item.instantLosItemType.name,
            color = if (isSelected) black else gray_200,
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
