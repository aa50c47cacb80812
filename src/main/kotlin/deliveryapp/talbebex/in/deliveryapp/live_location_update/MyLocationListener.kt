/*
 * Callback for receiving platform location fixes, not this package's Location class.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

interface MyLocationListener {
    fun onLocationChanged(location: android.location.Location)
}
