/*
 * Draws one selectable option as a rounded, outlined row of an icon and a title. The outline
 * colour is the only sign of selection, and the caller decides what is selected and what a tap
 * does.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor

/** One delivery mode of the profile's switch; the selected one is outlined. */
@Composable
fun MorningInstantSectionItem(title: String, iconRes: Int, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Clipping comes before clickable so the ripple stays inside the rounded corners, and padding
    // comes after so the whole padded area takes taps.
    Row(
        modifier.clip(RoundedCornerShape(16.dp))
            .border(BorderStroke(1.dp, if (selected) primaryColor else Color.LightGray), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint keeps the drawable's own colours; the description is null because
        // the title beside the icon carries the meaning.
        Icon(painterResource(iconRes), null, Modifier.padding(end = 8.dp), tint = Color.Unspecified)
        Text(title)
    }
}
