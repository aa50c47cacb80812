package deliveryapp.talbebex.`72`

import android.location.Location
import kotlin.math.roundToInt

/**
 * A null Location yields 0.0, indistinguishable from a real zero coordinate.
 */
fun Location?.getLatitude() = this?.latitude ?: 0.0

fun Location?.getLongitude() = this?.longitude ?: 0.0

/**
 * Accuracy is rounded to whole units; a null Location gives 0.
 */
fun Location?.getAccuracy() = this?.accuracy?.roundToInt() ?: 0
