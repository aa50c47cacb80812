/*
 * Turns a back click into a call to the shared redirect callback, passing no concern and the
 * "back_click" tag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries

class BackClickAction(
    private val reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        reDirect(null, "back_click")
    }
}
