package deliveryapp.countrydelight.`15`

/**
 * Receives the platform android.location.Location, not this package's Location class.
 */
interface MyLocationListener {
    fun onLocationChanged(location: android.location.Location)
}
