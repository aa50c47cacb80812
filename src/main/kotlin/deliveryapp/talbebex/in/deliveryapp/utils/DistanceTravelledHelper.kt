/*
 * Measures and formats distances: a private helper returns the straight-line metres between two
 * coordinates through Android Location, and round renders a distance as text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.location.Location

import java.text.DecimalFormat

object DistanceTravelledHelper {

    private fun meterDistanceBetweenPoints(
        latA: Double, lngA: Double, latB: Double,
        lngB: Double
    ): Double {
        val pointA = Location("point A")
        pointA.latitude = latA
        pointA.longitude = lngA
        val pointB = Location("point B")
        pointB.latitude = latB
        pointB.longitude = lngB
        return pointA.distanceTo(pointB).toDouble()
    }

    fun round(distance: Double): String {
        // Example: 1234.56789 becomes "1234.568", and 2.5 stays "2.5" because trailing zeros are
        // dropped; the decimal separator follows the default locale.
        val decfor = DecimalFormat("#.###")
        return decfor.format(distance)
    }
}
