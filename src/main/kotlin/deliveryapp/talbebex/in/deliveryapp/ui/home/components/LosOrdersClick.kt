/*
 * Turns the shared callback into a no-argument click that sends "los_orders" with no delivery.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class LosOrdersClick(val onClick: (String, DeliveryModel?) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick("los_orders", null)
    }
}
