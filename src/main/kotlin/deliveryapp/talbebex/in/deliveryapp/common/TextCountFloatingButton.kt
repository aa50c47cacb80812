/*
 * Draws a clickable rounded button on a black background, with a white circular badge showing a
 * count and then a white label. The caller owns all state: it passes the label, a nullable count
 * and a click callback, and the composable only renders them and forwards taps. isInstant shrinks
 * both texts from 15sp to 13sp together, so the badge and the label stay matched.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerWidth6
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Black

@Composable
fun TextCountFloatingButton(
    text: String,
    count: Int?,
    isInstant: Boolean = false,
    onClick: () -> Unit
) {
    // The clip comes before background and clickable, so the black fill and the tap ripple both
    // stay inside the 16dp corners. Padding comes last, so the padded area is clickable too.
    Card(
        content = {
            Row(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(Black)
                    .clickable(onClick = onClick)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 8.dp
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge has only horizontal padding, so its height follows the text's line
                // height while CircleShape rounds its ends. A count of 0 still shows as "0"; only
                // null shows the placeholder.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color.White)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Placeholder dots while the count is not known
                    Text(
                        text = count?.toString() ?: "•••",
                        color = Color.Black,
                        fontSize = if (isInstant) 13.sp else 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                SpacerWidth6()
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = if (isInstant) 13.sp else 15.sp,
                )
            }
        },
    )

}
