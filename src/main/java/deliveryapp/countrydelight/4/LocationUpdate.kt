package deliveryapp.countrydelight.`4`

/**
 * Not a Room entity; coordinates are Double, unlike LocationTravel's strings.
 */
class LocationUpdate(
    var timeStamp: String,
    var latitude: Double,
    var longitude: Double)
