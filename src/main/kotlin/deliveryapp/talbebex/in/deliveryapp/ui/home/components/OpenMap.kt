/*
 * Starts a geo: view intent from a one-shot effect, so the maps app opens once per coordinate pair
 * and not on every recomposition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/** Opens the maps app at the customer's location once, when composed. */
@Composable
fun OpenMap(latitude: String, longitude: String) {
    val context = LocalContext.current
    LaunchedEffect(latitude, longitude) {
        // NEW_TASK lets a non-activity context start it.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
