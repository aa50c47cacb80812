/*
 * Shows a one-button alert in a Compose Dialog: a Card holds the title when there is one, the
 * message and a text button.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import deliveryapp.talbebex.`in`.deliveryapp.R

/** A dialog with an optional title, the message and one button (OK when no text is given). */
@Composable
fun AlertDialogWithTitleMessageAndButtons(
    message: String,
    title: String? = null,
    positiveButtonText: String? = null,
    titleTextColor: Color = Color.Black,
    onPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    dialogProperties: DialogProperties = DialogProperties()
) {
    // Tapping outside or pressing back calls onDismiss, not onPositiveButtonClick, unless
    // dialogProperties turn those off. The button does not close the dialog by itself, so the
    // caller has to stop showing it in both callbacks.
    Dialog(onDismissRequest = onDismiss, properties = dialogProperties) {
        Card(Modifier.padding(8.dp)) {
            Column(Modifier.padding(16.dp)) {
                // A null title lays out no title text, so the message sits at the top of the card.
                title?.let { Text(it, color = titleTextColor, fontWeight = FontWeight.SemiBold) }
                Text(message, Modifier.padding(vertical = 8.dp))
                TextButton(onClick = onPositiveButtonClick) { Text(positiveButtonText ?: stringResource(R.string.ok)) }
            }
        }
    }
}
