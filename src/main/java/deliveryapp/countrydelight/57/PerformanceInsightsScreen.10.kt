package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.text.poppins_regular
import com.cd.utility.color.red

@Composable
fun MeterWithArrowIndicator(value: Float) {


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 18dp padding is 4dp wider than the card's 14dp, so the end labels sit inset from the
        // card edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                fontSize = 12.sp,
                text = "0",
                fontFamily = poppins_regular
            )
            // Spacer weights split the free width 7 : 1.5 : 1, so 0–8 spans 8 units in 7 parts
            // while 8–9 gets 1.5 parts for one unit; the labels are not to a linear scale.
            Spacer(Modifier.weight(7f))

            Text(
                fontSize = 12.sp,
                text = "8",
                fontFamily = poppins_regular,

                )
            Spacer(Modifier.weight(1.5f))

            Text(
                fontSize = 12.sp,
                text = "9",
                fontFamily = poppins_regular,
            )
            Spacer(Modifier.weight(1f))
            Text(
                fontSize = 12.sp,
                text = "10",
                fontFamily = poppins_regular,
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        val context = LocalContext.current

        // Card background
        val cardColors = CardDefaults.cardColors(
            containerColor = Color.White

        )

        Card(
            modifier = Modifier.padding(horizontal = 14.dp),
            shape = RoundedCornerShape(6.dp),
            colors = cardColors
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
            }

        }

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_meter),
            contentDescription = "Arrow Icon",
            modifier = Modifier
                .offset(x = calculateArrowPosition(value), y = -2.dp) // Dynamically set X offset
                .size(16.dp) // Set size of the arrow icon
        )

        Spacer(modifier = Modifier.height(22.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // `in` is inclusive, so exactly 8.5 and 9.0 land in yellow; any non-NaN value
            // activates exactly one item, and NaN activates none.
            ComplaintCategoryItem(red,"5+ Complaints",value < 8.5f)
            ComplaintCategoryItem(homeYellow,"1-5 Complaints",value in 8.5f..9.0f)
            ComplaintCategoryItem(green,"0 Complaint", value > 9.0f)
        }

    }
}
