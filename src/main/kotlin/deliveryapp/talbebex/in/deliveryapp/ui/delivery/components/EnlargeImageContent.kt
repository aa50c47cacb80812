/*
 * Composable content that shows the image named by the shared enlargeImage value, loaded
 * asynchronously through Coil, with a round white close icon over its top-right corner. Clicking
 * the icon runs EnlargeImageClose, which empties that same value. The image and the close action
 * therefore work from one shared source.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

class EnlargeImageContent(private val enlargeImage: MutableState<String>) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // enlargeImage.value is read during composition, so setting a new value recomposes
            // this content and the painter loads the new source.
            Image(
                painter = rememberAsyncImagePainter(enlargeImage.value),
                contentDescription = "Enlarge Customer Door Image",
            )

            // The modifier order sets the look: clip and background come before padding, so the 42
            // dp white circle (50 percent corners) holds a 22 dp icon, which is 42 minus 10 on
            // each side. remember keeps one EnlargeImageClose across recompositions.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close Icon",
                modifier =
                    Modifier
                        .size(42.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                        .clickable(onClick = remember { EnlargeImageClose(enlargeImage) })
                        .padding(10.dp)
                        .align(Alignment.TopEnd),
            )
        }
    }
}
