package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel

/**
 * Predicate that keeps locations whose timestamp sorts before [delivery]'s
 * update timestamp (compared as strings).
 */
internal class DistanceLocationFilter(
    private val delivery: UpdateDeliveryModel?,
) : (LocationTravel) -> Boolean {
    override fun invoke(location: LocationTravel): Boolean {
        // String compare puts "10" before "9", so timestamps of unequal length misorder. A null
        // delivery compares against "null".
        return location.timeStamp.compareTo(delivery?.updateTimeStamp.toString()) < 0
    }
}
