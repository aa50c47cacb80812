/*
 * Adapts the shared redirect callback to a one-argument concern click, forwarding the clicked
 * concern with the "Concern" tag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries

class ConcernClickAction(
    private val reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit,
): (ConcernRaisedWithConcernDeliveries) -> Unit {
    override fun invoke(it: ConcernRaisedWithConcernDeliveries) {
        reDirect(it, "Concern")
    }
}
