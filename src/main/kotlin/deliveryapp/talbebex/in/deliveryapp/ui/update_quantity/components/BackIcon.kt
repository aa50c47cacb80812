/*
 * Draws the auto-mirrored back arrow, which flips for right-to-left layouts; it is white when
 * isChampion is true and otherwise uses the shared black color, with the fixed content description
 * "backIcon".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.cd.utility.color.black

internal class BackIcon(
    private val isChampion: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = if (isChampion == true) Color.White else black
        )
    }
}
