/*
 * Back-arrow icon button whose tap always passes the fixed action string "back_click" to the
 * onClick callback given at construction. Invoking the instance during composition emits the
 * button.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class GalleryBackButton(private val onClick: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = {
                onClick
                    ("back_click")
            },
            content = {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        )
    }

}
