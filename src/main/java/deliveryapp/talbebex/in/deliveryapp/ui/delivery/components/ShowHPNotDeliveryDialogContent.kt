/*
 * Renders a white, full-width dialog body: a bold heading and a message, then a row with a play
 * icon button on the left and an OK button pushed to the right edge. Calling an instance as a
 * composable draws it. The two constructor values feed only the buttons: the text goes to the
 * speak action and the callback to the dismiss action, each wrapped in a remembered click handler.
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
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.PrimaryColor

/**
 * Holds the text and the dismiss callback so that invoke takes no parameters; each instance always
 * draws the same dialog.
 */
internal class ShowHPNotDeliveryDialogContent(
    private val textToSpeak: String,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // These locals serve as the keys of the remember calls below.
        val speak = textToSpeak
        val dismiss = onDismiss
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp)
        ) {
            // The heading and the message come from string resources, so their wording follows the
            // device locale.
            Text(
                text = stringResource(R.string.delivery),
                modifier = Modifier.padding(8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.not_delivery),
                modifier = Modifier.padding(8.dp),
                fontSize = 15.sp
            )
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads the dialog text aloud
                val speakAction = remember(speak) { HpDialogSpeakAction(speak) }
                // The speak action is rebuilt only when the text changes; otherwise the same
                // instance is reused across recompositions, so the button keeps a stable onClick.
                IconButton(onClick = speakAction) {
                    // With a null contentDescription, accessibility services get no label for this
                    // button.
                    Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                }
                // Takes all the leftover row width, which pushes the OK button to the right end.
                Box(Modifier.weight(1.0f))
                // Rebuilt only when the dismiss callback changes.
                val dismissAction = remember(dismiss) { HpDialogDismissAction(dismiss) }
                Button(
                    onClick = dismissAction,
                    modifier = Modifier.padding(8.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryColor)
                ) {
                    // This label is literal text rather than a string resource, so unlike the
                    // texts above it is not localised.
                    Text(text = "OK")
                }
            }
        }
    }
}
