/*
 * Predicate that keeps a location whose timeStamp sorts before the delivery's updateTimeStamp;
 * both sides are compared as strings, so ordering is character by character.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel

internal class DistanceFilter(private val delivery: UpdateDeliveryModel?) :
    (LocationTravel) -> Boolean {
    override fun invoke(location: LocationTravel): Boolean {
        return (location.timeStamp < delivery?.updateTimeStamp.toString())
    }

}
