/*
 * Draws one guideline photo in a lazy list row, taken from a list of drawable resource ids by the
 * row's index, as a full-width cropped image with 8 dp of space above and below.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class DocumentAndPhotoGuidelineItemContent(private val items: List<Int>) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        Image(
            painter = painterResource(id = items[p2]),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentScale = ContentScale.Crop
        )
    }
}
