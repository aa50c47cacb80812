/*
 * Acts as a predicate that keeps only location updates recorded strictly before the given delivery
 * update's timestamp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate

class SendDistanceTaskFilter(private val instantUpdateDelivery: InstantUpdateDelivery) : (LocationUpdate) -> Boolean {
    override fun invoke(it: LocationUpdate): Boolean {
        // Equal timestamps fail this test, so such updates are dropped.
        return it.timeStamp  < instantUpdateDelivery.timeStamp
    }
}
