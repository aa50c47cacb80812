/*
 * Adds a Modifier that paints a light-grey background whose alpha animates without end, for
 * placeholders while content loads.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/** A loading placeholder's fill: a grey that fades in and out. */
fun Modifier.shimmer(): Modifier = composed {
    // composed gives each element its own transition. Alpha runs from 0.3 to 0.8 in 800 ms and
    // back again, a 1.6 s cycle.
    val alpha = rememberInfiniteTransition(label = "shimmer").animateFloat(
        0.3f, 0.8f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "shimmer"
    )
    background(Color.LightGray.copy(alpha = alpha.value))
}
