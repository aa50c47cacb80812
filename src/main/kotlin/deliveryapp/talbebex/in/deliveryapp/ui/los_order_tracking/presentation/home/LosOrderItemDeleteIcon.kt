/*
 * Shows the material Delete vector as an image tinted with one fixed colour, with a hard-coded
 * English content description.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

@Composable
fun LosOrderItemDeleteIcon() {
    // Image applies no content colour by default, so its colour comes only from this colorFilter.
    Image(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete",
        colorFilter = ColorFilter.tint(Color(0xFFBB1010))
    )
}
