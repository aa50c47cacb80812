/*
 * Shows a back-arrow icon button. Tapping it calls reDirect with the route string "back_click",
 * which the caller handles as back navigation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun DocumentScreenBackButtonContent(reDirect: (String) -> Unit) {
    IconButton(
        onClick = { reDirect("back_click") },
        content = { Icon(Icons.Filled.ArrowBack, "Back arrow") }
    )
}
