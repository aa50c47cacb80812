/*
 * Holds an optional id plus latitude, longitude, accuracy and location, all as nullable strings.
 */
package deliveryapp.talbebex.`33`

data class InAccLocationDeliveryModel(
    val id:Int?=null,
    val latitude: String? = null,
    val longitude: String? = null,
    val accuracy: String? = null,
    val location: String? = null,
)
