/*
 * Holds a distance and a KML file string, both mutable after construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

class SendDistanceResponse {
    var distance: String? = null
    var kmlfile: String = ""
}
