package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`4`.InstantUpdateDelivery
import deliveryapp.countrydelight.`4`.LocationUpdate

class SendDistanceTaskFilter(private val instantUpdateDelivery: InstantUpdateDelivery) : (LocationUpdate) -> Boolean {
    /**
     * Keeps only updates strictly older than the delivery; equal timestamps are dropped.
     */
    override fun invoke(it: LocationUpdate): Boolean {
        return it.timeStamp  < instantUpdateDelivery.timeStamp
    }
}
