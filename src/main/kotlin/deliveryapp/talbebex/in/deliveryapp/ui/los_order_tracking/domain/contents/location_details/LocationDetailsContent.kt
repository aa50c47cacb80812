/*
 * Holds a mutable longitude and latitude pair with an integer GPS accuracy reading.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.location_details

data class LocationDetailsContent(
    var longitude: Double,
    var latitude: Double,
    var gpsAccuracy: Int,
)
