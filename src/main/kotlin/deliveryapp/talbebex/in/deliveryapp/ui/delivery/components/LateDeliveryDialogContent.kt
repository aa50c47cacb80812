/*
 * Lays out the body of the late-delivery dialog: a bold heading and a message taken from string
 * resources, then a row with a speaker button and an OK button. The speaker button hands
 * textToSpeak to the application instance's speakOut, and the OK button only calls onDismiss, so
 * whoever shows the dialog must hide it from inside that callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.primaryColor

/**
 * Holds the text for the speaker button and the dismiss callback; the caller owns whether the
 * dialog is shown.
 */
private class LateDeliveryDialogContent(
    private val textToSpeak: String,
    private val onDismiss: () -> Unit
) {
    /**
     * Called like a function, but as a composable it can only run inside a composition.
     */
    @Composable
    operator fun invoke() {
        // The column fills the dialog's width on a white background with 16dp padding, and its
        // children stack from the top, aligned to the start.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.delivery),
                modifier = Modifier.padding(8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(id = R.string.late_delivery),
                modifier = Modifier.padding(8.dp),
                fontSize = 15.sp,
            )

            Row(
                modifier = Modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each tap speaks the same textToSpeak again and leaves the dialog open.
                IconButton(onClick = {
                    DeliveryApplication.appInstance.speakOut(textToSpeak)
                }) {
                    Icon(Icons.Default.VolumeUp, contentDescription = "Speaker")
                }

                // The weighted spacer takes the row's leftover width, which keeps the speaker icon
                // at the start and pushes the OK button to the end.
                Box(modifier = Modifier.weight(1f))
                // This button dismisses the dialog: a tap runs onDismiss, and the button has a
                // primaryColor background with 5dp corners.
                Button(
                    onClick = {
                        onDismiss()
                    },
                    modifier = Modifier.padding(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor),
                    shape = RoundedCornerShape(5.dp)
                ) {
                    // The label is white so it stands out against the primaryColor background.
                    Text(text = stringResource(id = R.string.ok_label), color = Color.White)
                }
            }
        }
    }
}
