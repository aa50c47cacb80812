/*
 * Binds one concern to a click callback so a row reports its own concern.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries

class ConcernItemClick(
    private val onItemClick: (ConcernRaisedWithConcernDeliveries) -> Unit,
    private val deliveries: ConcernRaisedWithConcernDeliveries
) : (ConcernRaisedWithConcernDeliveries) -> Unit {
    override fun invoke(tag: ConcernRaisedWithConcernDeliveries) {
        // The incoming argument is ignored; the bound concern is always passed on.
        onItemClick(deliveries)
    }

}
