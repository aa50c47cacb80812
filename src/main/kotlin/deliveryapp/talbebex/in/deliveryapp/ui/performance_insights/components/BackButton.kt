/*
 * Draws a back-arrow icon button whose click is passed to the injected onClick callback as a
 * string event, not handled here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Holding onClick as a field lets an instance be called like a composable with no arguments.
 */
internal class BackButton(
    private val onClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Reports the fixed event "back_click" to onClick instead of navigating itself.
        IconButton(
            onClick = { onClick("back_click") },
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) },
        )
    }
}
