/*
 * Draws a back-arrow icon button that reports each tap to the caller through onItemClick with a
 * fixed string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun RaiseConcernBackButton(onItemClick: (String) -> Unit) {
    // Taps are reported as "back_click"; callers must match this exact string.
    IconButton(onClick = {
        onItemClick("back_click")
    }) {
        // Accessibility services announce this contentDescription string for the icon.
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Demo_EditIcon"
        )
    }
}
