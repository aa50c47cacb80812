/*
 * Draws a small round checkbox: when checked it fills with the primary colour and shows a white
 * check, and when unchecked it is white with a grey border. It also gives a white close icon as a
 * composable lambda. The box's look comes from the flag passed in each time it is composed. A tap
 * reports through onClick only when it turns the box on.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

@Composable
fun RoundedCornerCheckBox(
    isChecked: Boolean,
    onClick: () -> Unit
) {
    // This runs on every composition of the box, not only on taps.
    logDataToFirebaseCrash("RoundedCornerCheckBox")
    // Plain local copy of the flag, toggled on click
    var checkedState = isChecked
    Box(
        modifier = Modifier
            .padding(2.dp)
            .size(18.dp)
            .border(
                width = 2.dp,
                color = if (checkedState) primaryColor else Color.Gray,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(CircleShape)
            .clickable {
                checkedState = !checkedState
                // The callback fires only when the tap turns the box on, so a tap on a checked box
                // calls nothing.
                if (checkedState) onClick.invoke()
            }
            .background(if (checkedState) primaryColor else Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The check icon appears only in the checked state, over the primary-coloured fill.
        if (checkedState) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.padding(1.2.dp),
                tint = Color.White
            )
        }
    }
}


// Close Icon Composable
fun closeIconContent(): @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "content description", tint = Color.White)
}
