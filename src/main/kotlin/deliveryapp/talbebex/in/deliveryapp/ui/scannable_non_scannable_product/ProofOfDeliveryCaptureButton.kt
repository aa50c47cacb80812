/*
 * Renders a button filled with the app's primary color that calls onCaptureClick, declared on
 * RowScope so it can only be placed inside a Row.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor

@Composable
fun RowScope.ProofOfDeliveryCaptureButton(onCaptureClick: () -> Unit) {
    // Padding comes after fillMaxWidth, so the 16 dp spacing on every side is taken from inside
    // the full width.
    Button(onClick = onCaptureClick, modifier = Modifier.fillMaxWidth().padding(16.dp), colors = ButtonDefaults.buttonColors(containerColor = primaryColor)) {}
}
