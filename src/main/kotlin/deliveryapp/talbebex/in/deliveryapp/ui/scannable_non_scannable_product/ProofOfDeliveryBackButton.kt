/*
 * Renders an icon button with the filled back arrow that runs the caller's onBackPress when
 * tapped.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ProofOfDeliveryBackButton(onBackPress: () -> Unit) {
    IconButton(onClick = onBackPress) {
        // The "Back" content description is the text accessibility services read for this icon.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
    }
}
