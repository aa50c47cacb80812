/*
 * Renders the header back arrow as an icon button whose click sends the action string "back_click"
 * to the owner's onAction callback through BackClickAction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Back button content composable for the call status screen header.
 */
internal class BackButtonContent(
    private val onAction: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Keyed on onAction, so the same click object is reused across recompositions and rebuilt
        // only when a different callback is passed in.
        val onClick: () -> Unit = remember(onAction) {
            BackClickAction(onAction)
        }
        IconButton(
            onClick = onClick,
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
