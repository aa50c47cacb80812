package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A message's picture from its url; no animation player is in the build, so lottieData is not played. */
@Composable
fun ImageLottieView(modifier: Modifier, url: String?, lottieData: String?, contentDescription: String) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
