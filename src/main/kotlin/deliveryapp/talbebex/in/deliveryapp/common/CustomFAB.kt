/*
 * Draws a round icon button with a white text label stacked under it. The label is pulled up to
 * overlap the button's lower edge. Tapping the button or the label's box runs the same onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.black
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.TextWithCustomBg

/**
 * The caller's modifier is chained onto the button, the icon and the label box alike, so anything
 * it sets reaches all three. iconResId must name a resource that painterResource can load.
 */
@Composable
fun CustomFAB(text: String, modifier: Modifier, iconResId: Int, onClick: () -> Unit) {



    // Both children are centred horizontally. The button is 66 dp and holds a 48 dp icon raised by
    // 6 dp of bottom padding. The label box moves up 14 dp, so it covers the button's lower rim
    // instead of sitting below it.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,) {

        // Floating Action Button
        FloatingActionButton(
            onClick = onClick,
            modifier = modifier
                .size(66.dp).padding(0.dp)
                .align(Alignment.CenterHorizontally), // Adjust size as needed
            shape = CircleShape,
            backgroundColor = primaryColor, // Customize color
        ) {
            // Display an image

            Image(
                painter = painterResource(id = iconResId), // Custom image resource
                contentDescription = "FAB Icon",
                modifier = modifier.size(48.dp).padding(start=0.dp,end=0.dp,bottom = 6.dp,top=0.dp,)

            )

        }

        // Text Box

        Box(
            modifier = modifier
                .offset(y = (-14).dp) // Overlapping the FAB by adjusting the offset
                .clickable { onClick() }, // Optional
            contentAlignment = Alignment.Center
        ) {

            // Text Box
            TextWithCustomBg(
                text = text,
                textColor = black,
                color = Color.White,
                cornerRadius = 4.dp, // Optional
                onClick = {}
            )
        }
    }
}
