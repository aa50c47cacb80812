/*
 * Draws the toolbar call icon as a cropped image. A tap runs a ToolbarCallClick built from the
 * same three arguments, so only allowed calls reach onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
internal fun ToolbarCallIcon(
    isCallAllowed: Boolean,
    onItemClick: Function1<String, Unit>,
    context: Context
) {
    Image(
        painter = rememberAsyncImagePainter(R.drawable.call_icon),
        contentDescription = "call",
        modifier = Modifier.clickable(onClick = ToolbarCallClick(isCallAllowed, onItemClick, context)),
        contentScale = ContentScale.Crop
    )
}
