/*
 * Clickable toolbar language icon that sends the ChangeLanguage string to the click callback,
 * which ComplianceToolbarClickHandler uses to toggle the language sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.rememberAsyncImagePainter
import deliveryapp.talbebex.`in`.deliveryapp.R

class CustomToolbarChampionIcon(private val onItemClick: (String) -> Unit, private val isChampion: Boolean) {
    @Composable
    operator fun invoke(){
        val painter = rememberAsyncImagePainter(R.drawable.change_language)
        // One drawable is tinted white when isChampion is true and dark grey otherwise, so a
        // single asset serves both cases.
        Image(
            painter = painter,
            contentDescription = "direction",
            modifier = Modifier
                .clickable { onItemClick("ChangeLanguage") },
            colorFilter = ColorFilter.tint(if(isChampion) Color.White else Color.DarkGray)
        )
    }
}
