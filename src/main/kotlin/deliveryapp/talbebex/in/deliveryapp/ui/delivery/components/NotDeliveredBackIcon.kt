/*
 * Draws the back-arrow icon that sits inside the back button, choosing its tint from the champion
 * flag passed in.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.cd.utility.color.black
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite

/**
 * isChampion is fixed for each instance, so the tint only changes when a caller builds a new
 * instance with the other flag.
 */
internal class NotDeliveredBackIcon(
    private val isChampion: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Champion mode tints the arrow lightWhite, otherwise black; the auto-mirrored arrow flips
        // in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = if (isChampion) lightWhite else black
        )
    }
}
