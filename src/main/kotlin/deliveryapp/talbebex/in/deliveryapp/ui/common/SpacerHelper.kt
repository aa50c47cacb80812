/*
 * Provides fixed-size blank gaps for Compose layouts: each public function passes one dimension to
 * a private helper, which leaves the other dimension at its zero default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacer with the given width and height.
 */
@Composable
private fun SpacerGeneric(width: Dp = 0.0.dp, height: Dp = 0.0.dp) {
    // Both sizes go on one Modifier chain, so a call such as SpacerHeight12 requests a Spacer 0.dp
    // wide and 12.dp tall, taking space along one axis only.
    Spacer(
        modifier = Modifier
            .width(width)
            .height(height)
    )
}

/**
 * Spacers with a fixed height.
 */
@Composable
fun SpacerHeight12() = SpacerGeneric(height = 12.dp)

@Composable
fun SpacerHeight2() = SpacerGeneric(height = 2.dp)

@Composable
fun SpacerHeight8() = SpacerGeneric(height = 8.dp)

@Composable
fun SpacerHeight4() = SpacerGeneric(height = 4.dp)

@Composable
fun SpacerHeight48() = SpacerGeneric(height = 48.dp)

@Composable
fun SpacerHeight16() = SpacerGeneric(height = 16.dp)

@Composable
fun SpacerHeight24() = SpacerGeneric(height = 24.dp)

@Composable
fun SpacerHeight32() = SpacerGeneric(height = 32.dp)

@Composable
fun SpacerHeight6() = SpacerGeneric(height = 6.dp)
/**
 * Spacers with a fixed width.
 */
@Composable
fun SpacerWidth12() = SpacerGeneric(width = 12.dp)

/**
 * Only width is passed here, so height keeps its 0.dp default, and SpacerWidth24 occupies 24.dp
 * horizontally and nothing vertically.
 */
@Composable
fun SpacerWidth24() = SpacerGeneric(width = 24.dp)

@Composable
fun SpacerWidth16() = SpacerGeneric(width = 16.dp)

@Composable
fun SpacerWidth6() = SpacerGeneric(width = 6.dp)

@Composable
fun SpacerWidth8() = SpacerGeneric(width = 8.dp)

@Composable
fun SpacerWidth4() = SpacerGeneric(width = 4.dp)
