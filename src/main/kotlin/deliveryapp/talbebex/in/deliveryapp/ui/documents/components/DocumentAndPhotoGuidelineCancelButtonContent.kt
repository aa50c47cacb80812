/*
 * Shows a cancel icon button that calls onCancel when tapped. "Cross" is the icon's accessibility
 * description.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable

@Composable
private fun DocumentAndPhotoGuidelineCancelButtonContent(onCancel: () -> Unit) {
    IconButton(
        onClick = onCancel,
        content = { Icon(Icons.Filled.Cancel, "Cross") }
    )
}
