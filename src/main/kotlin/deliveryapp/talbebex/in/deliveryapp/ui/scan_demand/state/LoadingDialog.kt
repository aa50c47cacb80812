/*
 * Draws a blocking progress dialog with a title and message while its flag is set, and nothing at
 * all otherwise.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A dialog that cannot be dismissed, with a spinner, [title] and [message], shown while [setDialog] holds. */
@Composable
fun LoadingDialog(message: String, title: String, setDialog: Boolean) {
    // The dialog exists only while setDialog is true, so a recomposition with false removes it.
    // The empty dismiss callback ignores back presses and outside taps.
    if (setDialog) Dialog(onDismissRequest = {}) {
        // A white, padded column keeps the spinner and both texts centred over the dimmed window.
        Column(Modifier.background(Color.White).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text(title, Modifier.padding(top = 16.dp))
            Text(message)
        }
    }
}
