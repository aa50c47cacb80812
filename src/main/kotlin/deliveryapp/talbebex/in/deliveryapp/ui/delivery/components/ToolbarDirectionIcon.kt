/*
 * Draws the toolbar direction icon, tinted SoftCream when isChampion is true and LightGray
 * otherwise, and marks isClickedState true when tapped. The click handler is remembered without a
 * key, so it keeps writing to the state object from the first composition even if a different one
 * is passed later.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightGray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.SoftCream

@Composable
internal fun ToolbarDirectionIcon(
    isChampion: Boolean,
    isClickedState: MutableState<Boolean>
) {
    val painter = rememberAsyncImagePainter(R.drawable.direction)
    // Click handler is created once and kept across recompositions
    val onClick = remember { ToolbarClickSetter(isClickedState) }
    Image(
        painter = painter,
        contentDescription = "direction",
        modifier = Modifier.clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(if (isChampion) SoftCream else LightGray)
    )
}
