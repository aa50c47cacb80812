/*
 * Holds one swipe velocity threshold for a track.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.ui.unit.times

internal object Track {
    /**
     * Scales the Material swipeable default by ten, so a fling must be far faster to count.
     */
    @OptIn(ExperimentalMaterialApi::class)
    val velocityThreshold = 10 * SwipeableDefaults.VelocityThreshold
}
