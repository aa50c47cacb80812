/*
 * Shows a penalty status string as small, centred, medium-weight white text, padded by 8dp on the
 * sides and 4dp above and below.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.color.textWhite
import com.cd.utility.text.poppins_medium

@Composable
fun PenaltyStatusText(status: String) {
    // The status is shown exactly as given, and an empty string still leaves the padded space.
    Text(
        text = status,
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 4.dp
        ),
        color = textWhite,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium,
        textAlign = TextAlign.Center
    )
}
