/*
 * Holds one shared size constant, 40dp, for a thumb.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.ui.unit.dp

internal object Thumb {
    val size = 40.dp
}
