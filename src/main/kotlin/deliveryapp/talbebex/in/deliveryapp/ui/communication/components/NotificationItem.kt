/*
 * Draws one communication message as a tappable card, with a 60dp icon or animation on the left
 * and the title above the label on the right. Tapping the card sends the message id to the caller,
 * and a preview renders sample content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightGray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.SkyColor
import com.cd.utility.text.poppins_medium

@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    communicationMessageModel: CommunicationMessageModel,
    onItemClick : (Int) -> Unit
) {
    // Clip comes before border and background so the white fill follows the rounded corners.
    // Clickable comes before padding, so the padded edge of the card also takes taps.
    Row(modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .border(1.dp, SkyColor, RoundedCornerShape(12.dp))
        .background(Color.White)
        .clickable {
            // -1 when the message has no id
            onItemClick(communicationMessageModel.id ?: -1)
        }
        .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Both the icon url and the lottie data go to the same view. A null title gives an empty
        // content description.
        ImageLottieView(
            modifier = Modifier.size(60.dp),
            url = communicationMessageModel.icon,
            lottieData = communicationMessageModel.lottie,
            contentDescription = communicationMessageModel.title ?: ""
        )
        // The two lines stack with no spacing between them. The row's 10dp gap separates them from
        // the image.
        Column {
            // A null title shows as blank rather than failing, and long titles end in an ellipsis
            // after one line.
            Text(
                text = communicationMessageModel.title ?: "",
                color = Color.Black,
                fontSize = 12.sp,
                fontFamily = poppins_medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The label is one size smaller than the title and drawn in a lighter color, so the
            // title stands out.
            Text(
                text = communicationMessageModel.label ?: "",
                color = LightGray,
                fontSize = 11.sp,
                fontFamily = poppins_medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewNotificationItem(){
    // Only the title, label and lottie are set, so the other constructor fields keep their
    // defaults. The click handler does nothing.
    NotificationItem(
        communicationMessageModel = CommunicationMessageModel(title = "Earn Extra Income", label = "This is an announcement about offering extra", lottie = ""),
        onItemClick = {}
    )
}
