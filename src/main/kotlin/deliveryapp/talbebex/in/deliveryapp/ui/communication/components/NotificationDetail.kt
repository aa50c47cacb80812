/*
 * Shows one communication message as a white, scrollable Compose column: a bordered media banner,
 * a rounded card with the title and label, the body text, and a call-to-action button shown only
 * when there is one. NotificationDetail reads every value from CommunicationMessageModel and keeps
 * one remembered flag that decides whether EnlargeImage's dialog is shown. The dialog reports
 * closing through a callback, so NotificationDetail owns the flag and clears it. The button hands
 * the message's callToAction string to the caller through onButtonClick. A preview builds a sample
 * model to render the screen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import com.cd.utility.color.lightGray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.notificationDetailItemColor
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_regular
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor

@Composable
fun NotificationDetail(modifier: Modifier = Modifier, communicationMessageModel: CommunicationMessageModel, onButtonClick: (String)->Unit) {
    // Held with remember, so it survives recomposition but goes back to false when this composable
    // leaves the composition; the dialog is then closed on return.
    var isZoomImage by remember { mutableStateOf(false) }
    val icon = communicationMessageModel.icon
    val lottie = communicationMessageModel.lottie
    val title = communicationMessageModel.title
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Dialog draws in its own window, so placing it first in the Column does not shift the
        // banner or text below it. Both the dialog's dismiss request and its close icon land in
        // this lambda, which only ever sets the flag to false.
        if (isZoomImage) {
            EnlargeImage(icon, lottie, title) {
                isZoomImage = false
            }
        }
        // The modifier order matters: the border is drawn first, then clip trims content to the
        // same 8dp corners, and clickable comes after clip so the ripple stays inside the rounded
        // shape. The click toggles the flag, but while the modal dialog is open the banner gets no
        // taps, so in practice a tap here only opens it. A null title becomes an empty content
        // description.
        ImageLottieView(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .border(
                    width = 0.25.dp,
                    color = primaryColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable { isZoomImage = !isZoomImage },
            url = icon,
            lottieData = lottie,
            contentDescription = title ?: ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Groups title and label on a rounded background; the 12dp padding is applied after the
        // background, so the text sits inside the coloured area.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = notificationDetailItemColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = poppins_semiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = communicationMessageModel.label ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = lightGray,
                fontSize = 12.sp,
                fontFamily = poppins_medium,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = communicationMessageModel.body ?: "",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = poppins_regular
        )
        Spacer(modifier = Modifier.height(24.dp))
        val callToAction = communicationMessageModel.callToAction
        // The button title is kept only when it is non-empty and callToAction is neither null nor
        // empty. For example, buttonTitle "Open" with callToAction "" gives null, so no button is
        // drawn.
        val buttonTitle = communicationMessageModel.buttonTitle?.takeIf { it.isNotEmpty() && !callToAction.isNullOrEmpty() }
        if (buttonTitle != null) {
            Button(
                onClick = { onButtonClick.invoke(communicationMessageModel.callToAction ?: "") },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = primaryColor,
                ),
                border = BorderStroke(1.dp, primaryColor)
            ) {
                Text(
                    text = buttonTitle,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = poppins_semiBold
                )
            }
        }
        // Leaves space below the last element so the button is not flush with the bottom edge when
        // scrolled to the end.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun EnlargeImage(icon: String?, lottie: String?, title: String?, onDismiss: () -> Unit) {
    // With default dialog properties, a back press or a tap outside the content asks to dismiss;
    // the caller decides by clearing its own state.
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 25dp side padding and 50dp top and bottom padding keep the media clear of the
            // close icon aligned to the Box's top-right corner.
            ImageLottieView(
                modifier = Modifier.padding(horizontal = 25.dp, vertical = 50.dp),
                url = icon,
                lottieData = lottie,
                contentDescription = title ?: ""
            )

            // RoundedCornerShape(50) is a percentage, so on a 42dp square the clip makes a circle.
            // The white background is drawn inside that clip. clickable comes before the 10dp
            // padding, so the whole 42dp circle responds to touch while the glyph keeps the inner
            // 22dp.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close Icon",
                modifier = Modifier
                    .size(42.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White)
                    .clickable { onDismiss() }
                    .padding(10.dp)
                    .align(Alignment.TopEnd)

            )
        }
    }
}

/**
 * Renders NotificationDetail with a sample model and a no-op click handler, so the layout can be
 * checked in the IDE preview without app data.
 */
@Preview
@Composable
private fun PreviewNotificationDetail() {
    NotificationDetail(
        communicationMessageModel = CommunicationMessageModel(
            messageId = 1,
            title = "Earn Extra Income",
            body = "Earn extra incentives on Saturdays and Sundays for Rapid Deliveries only.",
            fullDescription = "IMPORTANT: PLEASE READ CAREFULLY 1. Deductions and Penalties (communicated separately time to time) 2.1. In case of loss or theft of a dairy products, the DB shall bear the cost of the package and reimburse Sample Farms of the amount of loss 2.2. Sample Farms reserves the right to penalize the DB for (i) not carrying the field bags; and (ii) not wearing the t- shirts provided by Sample Farms, while performing Services as defined in the DB Agreement. 2.3. In case of any discrepancies in the amount to be collected from a customer and the actual amount collected, Sample Farms reserves the right to deduct the difference from the amounts payable to the DB for his/her Services. 2.4.Sample Farms reserves the right to penalize the DB for rejecting orders that appear on his/her mobile application. 2.5. In case the product is delivered late (after order acceptance) or non-delivered",
            createdAt = "https://pixabay.com/illustrations/drink-coffee-glass-caffeine-ice-8114520/",
            label = "1",
            buttonTitle = "close"
        ),
        onButtonClick = {}
    )
}
