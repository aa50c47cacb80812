package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.ui.unit.dp

private object Thumb {
    /**
     * A fixed 40dp size. Being private, it is visible only in this file.
     */
    val Size = 40.dp
}
