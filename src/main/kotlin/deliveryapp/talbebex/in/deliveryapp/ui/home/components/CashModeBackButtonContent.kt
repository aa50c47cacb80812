/*
 * Renders a back-arrow icon button. A press passes the fixed string "back_click" to the
 * constructor's callback, so the caller decides what going back does.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class CashModeBackButtonContent(private val onClick: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { onClick("back_click") },
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
