/*
 * Holds one order's position, keyed by its id, with coordinates kept as strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

data class RapidLocationModelWithId(
    val orderId:Long,
    val latitude:String,
    val longitude:String
)
