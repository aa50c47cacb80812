package deliveryapp.talbebex.`in`.deliveryapp.ui.language

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda used by the language screen.
 */
internal val backIcon: @Composable () -> Unit = {
    // Back arrow icon
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "backIcon"
    )
}
