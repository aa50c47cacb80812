/*
 * Draws the header image of the guideline list, always the first id in imageResources. It uses the
 * same full-width crop and 8 dp vertical padding as the other image rows.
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

@Composable
internal fun LazyItemScope.DocumentAndPhotoGuidelineImageItem(imageResources: List<Int>) {
    Image(
        painter = painterResource(id = imageResources[0]),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentScale = ContentScale.Crop
    )
}
