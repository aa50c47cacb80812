package deliveryapp.countrydelight.`in`.deliveryapp.ui.helpAndSupport

import deliveryapp.countrydelight.`7`.ConcernRaisedWithConcernDeliveries

class BackClickAction(
    private val reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit,
) : () -> Unit {
    /**
     * Sends a null concern with the "back_click" tag, so reDirect must accept null.
     */
    override fun invoke() {
        reDirect(null, "back_click")
    }
}
